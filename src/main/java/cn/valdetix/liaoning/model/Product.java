/*
 * Holds one product as listed and carted: identity, prices, quantity, selection and removal flags,
 * and a promotion time window. Setting serverTime, startTime or endTime stores raw values only;
 * refreshTimes then splits the relevant gap into hours, minutes and seconds for the getSpan and
 * getRest getters, which return what the last call left, or 0 before any call.
 */
package cn.valdetix.liaoning.model;

public class Product {

	private String name;
	private String pic;
	/**
	 * Starts at 1, so a new entry counts as one unit in Cart2's price and points sums.
	 */
	private int quantity = 1;
	private String remark;
	/**
	 * Decides whether Cart2's totals and promo texts count this product.
	 */
	private boolean selected = false;
	private double price;
	private double marketPrice;
	private int promotionType = 0;
	private String tag;
	/**
	 * Times are subtracted directly and the gap is divided by 60 twice for hours, so all three are
	 * treated as seconds on one clock.
	 */
	private long serverTime;
	private long startTime;
	private long endTime;
	private long spanHours;
	private long spanMinutes;
	private long spanSeconds;
	private long restHours;
	private long restMinutes;
	private long restSeconds;
	/**
	 * These ids start as the string "0" rather than null, and goodsId as 0.
	 */
	private String promotionsId = "0";
	private int goodsId = 0;
	private String goodsAttrId = "0";
	private String unit;
	private String description;
	private String thumbnail;
	private int rank;
	private int type = 0;
	/**
	 * Points per unit; Cart2.computeTotal multiplies them by quantity into its gift count.
	 */
	private int points;
	private int limit;
	/**
	 * Cart2.removeInvalid drops entries whose product has this flag set.
	 */
	private boolean removed = false;
	private int position;
	private String imageUrl;
	private String goodsWeight;
	
	/**
	 * Splits the gap from server time to the start into hours, leftover minutes and leftover
	 * seconds; a gap of 3725 gives 1, 2 and 5.
	 */
	private void calcStartSpan() {
		spanHours = (startTime - serverTime)/60/60;
		spanMinutes = (startTime - serverTime)/60 - spanHours * 60;
		spanSeconds = (startTime - serverTime) - spanHours * 60 * 60 - spanMinutes * 60;
	}
	
	/**
	 * Splits the gap to the end the same way, then clamps each part at 0; a negative gap truncates
	 * toward zero, so -3725 gives -1, -2 and -5, all set to 0.
	 */
	private void calcEndSpanFromNow() {
		restHours = (endTime - serverTime)/60/60;
		restMinutes = (endTime - serverTime)/60 - restHours * 60;
		restSeconds = (endTime - serverTime) - restHours * 60 * 60 - restMinutes * 60;
		if (restHours < 0) {
		    restHours = 0;
		}
		if (restMinutes < 0) {
		    restMinutes = 0;
		}
		if (restSeconds < 0) {
		    restSeconds = 0;
		}
	}
	
	/**
	 * Splits the whole window from start to end with no clamping, so an end before the start
	 * leaves negative parts.
	 */
	private void calcEndSpanFromStart() {
		restHours = (endTime - startTime)/60/60;
		restMinutes = (endTime - startTime)/60 - restHours * 60;
		restSeconds = (endTime - startTime) - restHours * 60 * 60 - restMinutes * 60;
	}
	
	/**
	 * Once server time is past the start, fills only the rest fields up to the end and returns
	 * true, keeping the earlier span values. Otherwise, including exactly at the start, it fills
	 * the span fields up to the start and the rest fields with the full window length, and returns
	 * false.
	 */
	public boolean refreshTimes() {
		boolean calcEnd = false;
		if ((serverTime - startTime) > 0) {
			calcEndSpanFromNow();
			calcEnd = true;
		} else {
			calcStartSpan();
			calcEndSpanFromStart();
		}
		return calcEnd;
	}
	
	/**
	 * True only when server time is strictly past endTime; exactly at endTime it is false.
	 */
	public boolean isExpired() {
		if ((serverTime - endTime) > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public long getSpanHours() {
		return spanHours;
	}
	
	public long getSpanMinutes() {
		return spanMinutes;
	}
	
	public long getSpanSeconds() {
		return spanSeconds;
	}
	
	public long getRestHours() {
		return restHours;
	}
	
	public long getRestMinutes() {
		return restMinutes;
	}
	
	public long getRestSeconds() {
		return restSeconds;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getPic() {
		return pic;
	}
	
	public void setPic(String pic) {
		this.pic = pic;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public double getPrice() {
		return price;
	}
	
	public void setPrice(double price) {
		this.price = price;
	}
	
	public double getMarketPrice() {
		return marketPrice;
	}
	
	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}
	
	public int getPromotionType() {
		return promotionType;
	}
	
	public void setPromotionType(int promotionType) {
		this.promotionType = promotionType;
	}
	
	public long getServerTime() {
		return serverTime;
	}
	
	/**
	 * Changing a time doesn't update the split fields; call refreshTimes before reading them.
	 */
	public void setServerTime(long time) {
		serverTime = time;
	}
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	
	public String getPromotionsId() {
		return promotionsId;
	}
	
	public void setPromotionsId(String promotionsId) {
		this.promotionsId = promotionsId;
	}
	
	public String getTag() {
		return tag;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public int getGoodsId() {
		return goodsId;
	}
	
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
	
	public String getGoodsAttrId() {
		return goodsAttrId;
	}
	
	public void setGoodsAttrId(String goodsAttrId) {
		this.goodsAttrId = goodsAttrId;
	}
	
	public String getUnit() {
		return unit;
	}
	
	public void setUnit(String unit) {
		this.unit = unit;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getThumbnail() {
		return thumbnail;
	}
	
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	public int getRank() {
		return rank;
	}
	
	public void setRank(int rank) {
		this.rank = rank;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getPoints() {
		return points;
	}
	
	public void setPoints(int points) {
		this.points = points;
	}
	
	public int getLimit() {
		return limit;
	}
	
	public void setLimit(int limit) {
		this.limit = limit;
	}
	
	public boolean isRemoved() {
		return removed;
	}
	
	public void setRemoved(boolean removed) {
		this.removed = removed;
	}
	
	public int getPosition() {
		return position;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}

	public String getImageUrl() {
		return imageUrl;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	/**
	 * goods_weight of the goods list reply; nothing reads it back.
	 */
	public void setGoodsWeight(String goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
 }
