/*
 * Models a shopping cart split into promotion groups and loose items, and maps list positions onto
 * them for a grouped list. Each group in promotions holds its cart entries and an ordered list of
 * tier rules, and items holds the entries outside any group. In the grouped layout each group
 * takes a header row, one row per product and a footer row, and loose items follow all groups.
 * buildPromoText must run before buildTierText because it sets promoIndex, tierIndex and multiple,
 * which buildTierText reads. computeTotal likewise rebuilds giftCount before getGiftCount reports
 * it.
 */
package cn.valdetix.liaoning.model;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.valdetix.liaoning.util.AmountCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;

public class Cart2 {

	/**
	 * Loose cart entries outside any group; each element is cast to Cart, and its getPromotion()
	 * product supplies price, quantity and selection.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Promotion groups as CommodityInfo; getImages() holds the group's Cart entries and
	 * getComments() its PromotionParam tiers, read from index 0 upward.
	 */
	private ArrayList promotions = new ArrayList();
	/**
	 * View type that getViewType reports for any row that is neither a group's first nor its last
	 * row.
	 */
	private int defaultType = 0;
	/**
	 * Group index found by the last buildPromoText call and reused by buildTierText.
	 */
	int promoIndex = 0;
	/**
	 * Tier index last chosen by buildPromoText; it stays 0 when even the first threshold is not
	 * reached.
	 */
	int tierIndex = 0;
	/**
	 * Gift multiplier set by buildPromoText, at least 1, which buildTierText prints.
	 */
	int multiple = 1;
	/**
	 * Sum of quantity times points over the selected products, rebuilt by each computeTotal call.
	 */
	int giftCount = 0;
	
	/**
	 * Counts loose items plus, for each group, its products and two extra rows; with no loose
	 * items one row fewer is counted. Example: groups of 3 and 1 products with 4 items give 4 + 2
	 * + 2 + 4 = 12, and the same groups with no items give 7.
	 */
	public int getRowCount() {
		int count = 0;
		for(int i=0;i<promotions.size();i++){
			count +=((CommodityInfo) promotions.get(i)).getImages().size();
		}
		if (items.size() == 0) {
			return items.size() + promotions.size() +promotions.size()+ count -1 ;
		} else {
			return items.size() + promotions.size() +promotions.size()+ count ;
		}
	}
	
	/**
	 * Counts only product entries, grouped and loose, leaving out the two extra rows per group
	 * that getRowCount includes.
	 */
	public int getItemCount() {
		int count = 0;
		for(int i=0;i<promotions.size();i++){
			count +=((CommodityInfo) promotions.get(i)).getImages().size();
		}
		return items.size() + count;
	}

	/**
	 * Walks the groups, each spanning size + 2 rows, and returns 1 for a group's first row and 2
	 * for its last. Example: with groups of 3 and 1 products, rows 0 and 5 give 1, rows 4 and 7
	 * give 2, and rows 1 to 3, row 6 and anything from 8 on give defaultType.
	 */
	public int getViewType(int position) {
		int start = 0;
		for(int i=0;i<promotions.size();i++){
			if(position==start){
				return 1;
			}
			int end = start+1+((CommodityInfo) promotions.get(i)).getImages().size();
			if (position == end) {
				return 2;
			}
			start = end+1;
		}
		return defaultType;
	}
	
	/**
	 * Returns the live list, so changes made through it show up in every count and lookup here.
	 */
	public ArrayList getItems() {
		return this.items;
	}
	
	/**
	 * Returns the live group list; adding or removing groups shifts every row position.
	 */
	public ArrayList getPromotions() {
		return this.promotions;
	}
	
	/**
	 * True when position equals start + size for some group, with start moving by size + 2 per
	 * group, or when it is the last row by getRowCount. Example: groups of 3 and 1 products match
	 * rows 3 and 6, which in getViewType's layout are each group's last product row.
	 */
	public boolean isGroupHeader(int position) {
		int start = 0;
		for(int i=0;i<promotions.size();i++){
			int end = start +((CommodityInfo) promotions.get(i)).getImages().size();
			if (position == end) {
				return true;
			}
			start = end+2;
		}
		
		if (position == (getRowCount() - 1)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Finds the group holding the row, then builds its headline from the selected products' total
	 * amount or quantity and highlights the threshold figure. It first resets multiple, promoIndex
	 * and tierIndex so nothing carries over from an earlier call. The row must lie inside some
	 * group's rows, or promoIndex ends at promotions.size() and get throws
	 * IndexOutOfBoundsException.
	 */
	public SpannableStringBuilder buildPromoText(int position) {
		SpannableStringBuilder spannable = null;
		multiple = 1;
		promoIndex = 0;
		tierIndex = 0;
		int end = 0;
		for(int i=0;i<promotions.size();i++){
			// end becomes the first row after group i, since each group spans its products plus
			// two rows; groups of 3 and 1 put rows 0 to 4 in group 0 and rows 5 to 7 in group 1.
			end +=((CommodityInfo) promotions.get(i)).getImages().size()+2;
			if(position<end){
				break;
			}else{
				promoIndex++;
			}
		}
		
		// getPageNo() 1 selects the reduction text and any other value the gift text; inside
		// either branch, getPageSize() 1 measures by amount and anything else by quantity.
		if (((CommodityInfo) promotions.get(promoIndex)).getPageNo() == 1) {
			// 满立减
			double amount = 0;
			String text = "";
			double threshold = 0;
			if(((CommodityInfo) promotions.get(promoIndex)).getPageSize() == 1){//金额
				for(int i=0;i<((CommodityInfo) promotions.get(promoIndex)).getImages().size();i++){
					if(((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().isSelected()){//选中
						// Each price times quantity goes through BigDecimal built from
						// Double.toString, so the product is exact for the printed decimal digits
						// before it becomes a double again.
						amount = AmountCalculator.add(amount , new BigDecimal(
								Double.toString(((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().getPrice()))
								.multiply(new BigDecimal(Double.toString(((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().getQuantity())))
								.doubleValue());
					}
				}
				// Keeps the last tier whose threshold is not above the amount and stops at the
				// first higher one; if the first tier is already higher, tierIndex stays 0 and its
				// threshold is shown as the goal. The tier list must not be empty, since the lines
				// below read its first element.
				for (int i = 0; i < ((CommodityInfo) promotions.get(promoIndex)).getComments().size(); i++) {
					if (((PromotionParam) ((CommodityInfo) promotions.get(promoIndex)).getComments().get(i)).getThreshold() > amount) {
						break;
					}
					tierIndex = i;
				}
				threshold = ((PromotionParam) ((CommodityInfo) promotions.get(promoIndex)).getComments().get(tierIndex)).getThreshold();
				// Reaching tier 0 selects the reached wording; below it the plain wording shows
				// the same threshold.
				if (amount >= ((PromotionParam) ((CommodityInfo) promotions.get(promoIndex)).getComments().get(0)).getThreshold()) {
					text = ((CommodityInfo) promotions.get(promoIndex)).getName() + "　已满" + threshold + "元　减免 ";
				} else {
					text = ((CommodityInfo) promotions.get(promoIndex)).getName() + "　满" + threshold + "元　减免 ";
				}
				// The span covers exactly the threshold digits: the text ends with the threshold
				// and a five-character suffix, so stepping back by the suffix and the digit count
				// finds them. Example: threshold 100.0 has 5 characters, so the span runs from
				// length - 10 to length - 5; a different suffix needs a different 5.
				int thresLen = String.valueOf(threshold).length();
				spannable = new SpannableStringBuilder(text);
				spannable.setSpan(new ForegroundColorSpan(0xfffb4b3c), text.length() - thresLen - 5, text.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}else{//数量
				// Same steps as the amount branch, but summing integer quantities and printing the
				// threshold cast to int, so the digit count comes from the int form.
				int quantity = 0;
				for(int i=0;i<((CommodityInfo) promotions.get(promoIndex)).getImages().size();i++){
					if(((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().isSelected()){//选中
						quantity += ((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().getQuantity();
					}
				}
				for (int i = 0; i < ((CommodityInfo) promotions.get(promoIndex)).getComments().size(); i++) {
					if (((PromotionParam) ((CommodityInfo) promotions.get(promoIndex)).getComments().get(i)).getThreshold() > quantity) {
						break;
					}
					tierIndex = i;
				}
				threshold = ((PromotionParam) ((CommodityInfo) promotions.get(promoIndex)).getComments().get(tierIndex)).getThreshold();
				if (quantity >= ((PromotionParam) ((CommodityInfo) promotions.get(promoIndex)).getComments().get(0)).getThreshold()) {
					text = ((CommodityInfo) promotions.get(promoIndex)).getName() + "　已满" + (int) threshold + "个　减免 ";
				} else {
					text = ((CommodityInfo) promotions.get(promoIndex)).getName() + "　满" + (int) threshold + "个　减免 ";
				}
				int thresLen = String.valueOf((int) threshold).length();
				spannable = new SpannableStringBuilder(text);
				spannable.setSpan(new ForegroundColorSpan(0xfffb4b3c), text.length() - thresLen - 5, text.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} else {
			// 满赠
			double amount = 0;
			String text = "";
			double gift = 0;
			
			if(((CommodityInfo) promotions.get(promoIndex)).getPageSize() == 1){//金额
				for(int i=0;i<((CommodityInfo) promotions.get(promoIndex)).getImages().size();i++){
					if(((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().isSelected()){//选中
						amount = AmountCalculator.add(amount , new BigDecimal(
								Double.toString(((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().getPrice()))
								.multiply(new BigDecimal(Double.toString(((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().getQuantity())))
								.doubleValue());
					}
				}
				// getRating() is the amount step for one gift unit; multiple counts the whole
				// steps the amount covers, floored and raised to at least 1, and a step of 0
				// leaves it at 1. Example: step 100 and amount 250 give multiple 2 and gift 200.0;
				// amount 50 gives 0, raised to 1, so the text offers 100.0 in the not-yet-reached
				// wording.
				if (((CommodityInfo) promotions.get(promoIndex)).getRating() != 0) {
					multiple = (int) (amount / ((CommodityInfo) promotions.get(promoIndex)).getRating());
					if (multiple < 1) {
						multiple = 1;
					}
				}
				gift = ((CommodityInfo) promotions.get(promoIndex)).getRating() * multiple;
				// The reached wording depends on a single step, not on the scaled gift figure.
				if (amount >= ((CommodityInfo) promotions.get(promoIndex)).getRating()) {
					text = ((CommodityInfo) promotions.get(promoIndex)).getName() + "　已满" + gift + "元　赠送 ";
				} else {
					text = ((CommodityInfo) promotions.get(promoIndex)).getName() + "　满" + gift + "元　赠送 ";
				}
				int thresLen = String.valueOf(gift).length();
				spannable = new SpannableStringBuilder(text);
				spannable.setSpan(new ForegroundColorSpan(0xfffb4b3c), text.length() - thresLen - 5, text.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}else{//数量
				double quantity = 0;
				for(int i=0;i<((CommodityInfo) promotions.get(promoIndex)).getImages().size();i++){
					if(((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().isSelected()){//选中
						quantity = AmountCalculator.add(quantity ,((Cart) ((CommodityInfo) promotions.get(promoIndex)).getImages().get(i)).getPromotion().getQuantity());
					}
				}
				// Same rule with getSortOrder() as the quantity step; quantity is a double here,
				// so the division keeps fractions until the int cast floors them.
				if (((CommodityInfo) promotions.get(promoIndex)).getSortOrder() != 0) {
					multiple = (int) (quantity / ((CommodityInfo) promotions.get(promoIndex)).getSortOrder());
					if (multiple < 1) {
						multiple = 1;
					}
				}
				gift = ((CommodityInfo) promotions.get(promoIndex)).getSortOrder() * multiple;
				if (quantity >= ((CommodityInfo) promotions.get(promoIndex)).getSortOrder()) {
					text = ((CommodityInfo) promotions.get(promoIndex)).getName() + "　已满" + (int) gift + "个　赠送 ";
				} else {
					text = ((CommodityInfo) promotions.get(promoIndex)).getName() + "　满" + (int) gift + "个　赠送 ";
				}
				int thresLen = String.valueOf((int) gift).length();
				spannable = new SpannableStringBuilder(text);
				spannable.setSpan(new ForegroundColorSpan(0xfffb4b3c), text.length() - 5-thresLen, text.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		}
		return spannable;
	}
	
	/**
	 * Builds the trailing text for the group and tier chosen by the last buildPromoText call, so
	 * that call must come first for the same row. Reduction groups show the tier's discount with
	 * all but the final character highlighted. Gift groups show getRemark() followed by multiple
	 * and one unit character, with the multiple's digits highlighted; multiple 2 highlights the
	 * single character just before the last.
	 */
	public SpannableStringBuilder buildTierText() {
		SpannableStringBuilder spannable = null;
		if (((CommodityInfo) promotions.get(promoIndex)).getPageNo() == 1) {
			// 满立减
			double amount = ((PromotionParam) ((CommodityInfo) promotions.get(promoIndex)).getComments().get(tierIndex)).getDiscount();
			String text = amount+"元";
			spannable = new SpannableStringBuilder(text);
			spannable.setSpan(new ForegroundColorSpan(0xfffb4b3c), 0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else{
			String source = "";
			source =((CommodityInfo) promotions.get(promoIndex)).getRemark()+multiple+"件";
			spannable = new SpannableStringBuilder(source);
		    spannable.setSpan(new ForegroundColorSpan(0xfffb4b3c), source.length()-1-String.valueOf(multiple).length(), source.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return spannable;
	}
	
	/**
	 * Maps a row of the grouped layout to its product: rows past every group map to items, and
	 * group rows are walked with position made relative to each group's first row. Rows that match
	 * no product yield a new blank Product. Example: with groups of 3 and 1, row 6 becomes 1 after
	 * group 0 subtracts 5 and gives group 1's first product, and row 9 gives items.get(1).
	 */
	public Product getGoods(int position) {
		int count = 0;
		for(int i=0;i<promotions.size();i++){
			count += ((CommodityInfo) promotions.get(i)).getImages().size() + 2;
		}
		
		if (position < count) {
				for(int i=0;i<promotions.size();i++){
					int size = ((CommodityInfo) promotions.get(i)).getImages().size();
					if(position>0 && size>=position){
						return ((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(position-1)).getPromotion();
					}else{
						// Moves position past this group's first row, its products and its last
						// row, so it counts from the next group's first row.
						position = position-2-size;
					}
				}
				
				return new Product();
		} else {
			return ((Cart) items.get(position - count)).getPromotion();
		}
	}
	
	/**
	 * Maps an index in a flat list with no extra rows: grouped products in group order first, then
	 * loose items. Example: with groups of 3 and 1, index 3 gives group 1's first product and
	 * index 4 gives items.get(0).
	 */
	public Product getRawProductAt(int position) {
		int count = 0;
		for(int i=0;i<promotions.size();i++){
			count += ((CommodityInfo) promotions.get(i)).getImages().size();
		}
		
		if (position < count) {
				for(int i=0;i<promotions.size();i++){
					int size = ((CommodityInfo) promotions.get(i)).getImages().size();
					if(size>position){
					    return ((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(position)).getPromotion();
					}else{
						position = position-size;
					}
				}
				
				return new Product();
		} else {
			return ((Cart) items.get(position - count)).getPromotion();
		}
	}
	
	public void clear() {
		items.clear();
		promotions.clear();
	}
	
	/**
	 * Uses the same row indexing as getGoods. A group left with no products is removed
	 * together with its header and footer rows.
	 */
	public void removeAt(int position) {
		int count = 0;
		for(int i=0;i<promotions.size();i++){
			count += ((CommodityInfo) promotions.get(i)).getImages().size() + 2;
		}
		
		if (position < count) {
				for(int i=0;i<promotions.size();i++){
					int size = ((CommodityInfo) promotions.get(i)).getImages().size();
					// position is relative to the current group's first row, so the product sits
					// at position - 1.
					if(size>=position){
						((CommodityInfo) promotions.get(i)).getImages().remove(position-1);
						// The method returns right after this, so i is never used on the shortened
						// list.
						if(((CommodityInfo) promotions.get(i)).getImages().size()==0){
							promotions.remove(i);
						}
						return;
					}else{
						position = position-2-size;
					}
				}
				return;
		} else {
			// Loose rows follow all group rows, so subtracting count gives the items index.
			items.remove(position - count);
		}
	}
	
	/**
	 * Drops every entry whose product is flagged removed, from the loose items and from each
	 * group, then drops groups left empty. Each removal steps the index back so the element
	 * shifted into that slot is checked as well.
	 */
	public void removeInvalid() {
		for (int i = 0; i < items.size(); i++) {
			if (((Cart) items.get(i)).getPromotion().isRemoved()) {
				items.remove(i);
				i--;
			}
		}
		for(int i=0;i<promotions.size();i++){
			for(int j=0;j<((CommodityInfo) promotions.get(i)).getImages().size();j++){
				if(((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().isRemoved()){
					((CommodityInfo) promotions.get(i)).getImages().remove(j);
					j--;
				}
			}
			if(((CommodityInfo) promotions.get(i)).getImages().size()==0){
				promotions.remove(i);
			    i--;
			}
		}
	}
	
	/**
	 * Sums price times quantity over the selected products, less the tier discounts found, and
	 * rebuilds giftCount. getPageNo() is not read, so gift groups go through the same tier lookup
	 * as reduction groups, with getPageSize() 1 choosing amount over quantity.
	 */
	public double computeTotal() {
		double total = 0;
		giftCount = 0;
		double amount ;int discount = 0;
		int count ;
		for (int i = 0; i < items.size(); i++) {
			if (((Cart) items.get(i)).getPromotion().isSelected()) {

				// discount ends as the index of the last tier reached, or -1 when none is;
				// getTotal() 1 compares the amount and anything else the quantity.
				discount = -1;
				amount = new BigDecimal(Double.toString(((Cart) items.get(i)).getPromotion().getPrice())).multiply(
						new BigDecimal(Double.toString(((Cart) items.get(i)).getPromotion().getQuantity()))).doubleValue();// 金额计套
				count = ((Cart) items.get(i)).getPromotion().getQuantity();// 数量计套
				if(((Cart) items.get(i)).getTotal()==1){
					for (int j = 0; j < ((Cart) items.get(i)).getItems().size(); j++) {//金额计套
						if (amount < ((PromotionParam) ((Cart) items.get(i)).getItems().get(j)).getThreshold()) {
							break;
						}
						discount = j;
					}
				}else{
					for (int j = 0; j < ((Cart) items.get(i)).getItems().size(); j++) {//数量计套
						if (count < ((PromotionParam) ((Cart) items.get(i)).getItems().get(j)).getThreshold()) {
							break;
						}
						discount = j;
					}
				}
				if (discount > 0) {// 符合套餐条件
					total = AmountCalculator.subtract(AmountCalculator.add(total,amount), ((PromotionParam)((Cart) items.get(i)).getItems().get(discount)).getDiscount());
				} else {
					total = AmountCalculator.add(total,amount);
				}

				// Points count for each selected entry whether or not a tier applies; quantity 3
				// at 5 points adds 15.
				giftCount += ((Cart) items.get(i)).getPromotion().getQuantity() * ((Cart) items.get(i)).getPromotion().getPoints();
			}
		}
		for (int i = 0; i < promotions.size(); i++) {
			// discount2 gathers the group tier's discount plus each product's own tier discount;
			// it starts at 0, so a group that reaches no tier pays the full amount.
			double discount2 = 0;
			if (((CommodityInfo) promotions.get(i)).getPageSize() == 1) {
				amount = 0;
				for (int j = 0; j < ((CommodityInfo) promotions.get(i)).getImages().size(); j++) {
					if (((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().isSelected()){//选中
					amount = AmountCalculator.add(amount , new BigDecimal(
							Double.toString(((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getPrice()))
							.multiply(new BigDecimal(Double.toString(((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getQuantity())))
							.doubleValue());
					giftCount += ((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getQuantity() * ((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getPoints();
					}
				}
				// The last tier whose threshold does not exceed the amount wins. Example: selected
				// 60 and 50 make 110, and tiers of 100 off 10 and 200 off 30 give discount2 10.
				for (int j = 0; j < ((CommodityInfo) promotions.get(i)).getComments().size(); j++) {
					if (((PromotionParam) ((CommodityInfo) promotions.get(i)).getComments().get(j)).getThreshold() > amount) {
						break;
						}
					discount2 =((PromotionParam) ((CommodityInfo) promotions.get(i)).getComments().get(j)).getDiscount();
				}
			} else {
				// count and amount are both reset per group; the tier is chosen by count, while
				// amount still feeds the total.
				count = 0;
				amount = 0;
				for (int j = 0; j < ((CommodityInfo) promotions.get(i)).getImages().size(); j++) {
					if (((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().isSelected()){//选中
					count = count + ((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getQuantity();
					amount = AmountCalculator.add(amount, new BigDecimal(
							Double.toString(((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getPrice()))
						.multiply(new BigDecimal(Double.toString(((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getQuantity())))
						.doubleValue());
					giftCount += ((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getQuantity() * ((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getPoints();
					}
				}
				for (int j = 0; j < ((CommodityInfo) promotions.get(i)).getComments().size(); j++) {
					if (((PromotionParam) ((CommodityInfo) promotions.get(i)).getComments().get(j)).getThreshold() > count) {
						break;
					}
					discount2 = ((PromotionParam) ((CommodityInfo) promotions.get(i)).getComments().get(j)).getDiscount();
				}
			}
			// Products inside a group can carry their own tiers, looked up the same way as for
			// loose items; those discounts add to the group's.
			for(int j=0;j<((CommodityInfo) promotions.get(i)).getImages().size();j++){// 单品套餐优惠
				if (((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().isSelected()) {
					double itemAmount = new BigDecimal(Double.toString(((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getPrice())).multiply(
							new BigDecimal(Double.toString(((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getQuantity()))).doubleValue();// 金额计套
					int itemCount = ((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getPromotion().getQuantity();// 数量计套
					discount = -1;
					if(((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getTotal()==1){
					    for (int k=0;k<((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getItems().size();k++) {//金额计套
						    if (itemAmount < ((PromotionParam)((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getItems().get(k)).getThreshold()) {
							    break;
						    }
						    discount = k;
					    }
					}else{
						for (int k=0;k<((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getItems().size();k++) {//数量计套
						    if (itemCount < ((PromotionParam)((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getItems().get(k)).getThreshold()) {
							    break;
						    }
						    discount = k;
					    }
					}
					if (discount > 0) {// 符合套餐条件
					    discount2 = AmountCalculator.add(discount2 ,((PromotionParam)((Cart) ((CommodityInfo) promotions.get(i)).getImages().get(j)).getItems().get(discount)).getDiscount());
				    }
				}
			}
			// Adds the group's selected amount and subtracts the combined discount; the example
			// above adds 110 - 10 = 100.
			total = AmountCalculator.add(total,amount);
			total = AmountCalculator.subtract(total, discount2);
		}


		return total;
	}
	
	/**
	 * Reports the value from the most recent computeTotal call, or 0 before any call.
	 */
	public int getGiftCount() {
		return giftCount;
	}
}
