/*
 * Holds four BannerItem slots. getFirstItem to getFourthItem return them in slot order.
 */
package cn.valdetix.liaoning.model;

/**
 * Up to four banner entries shown together as one home page block.
 */
public class ItemGroup {

	private BannerItem first;
	private BannerItem second;
	private BannerItem third;
	private BannerItem fourth;
	
	/**
	 * Any slot stays null when a block has fewer than four entries, since nothing fills unset
	 * slots.
	 */
	public BannerItem getFirstItem() {
		return first;
	}
	
	public void setFirst(BannerItem first) {
		this.first = first;
	}
	
	public BannerItem getSecondItem() {
		return second;
	}
	
	public void setSecond(BannerItem second) {
		this.second = second;
	}
	
	public BannerItem getThirdItem() {
		return third;
	}
	
	public void setThird(BannerItem third) {
		this.third = third;
	}
	
	public BannerItem getFourthItem() {
		return fourth;
	}
	
	public void setFourth(BannerItem fourth) {
		this.fourth = fourth;
	}
	
}
