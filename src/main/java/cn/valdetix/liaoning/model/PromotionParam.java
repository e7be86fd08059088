/*
 * Holds one tier as two doubles. setAttrName and setAttrPrice fill threshold and discount.
 */
package cn.valdetix.liaoning.model;

/**
 * One tier of a promotion: the amount or count to reach (sent as attr_name) and the reduction
 * it gives (sent as attr_price).
 */
public class PromotionParam {

	private double threshold;
	private double discount;
	
	/**
	 * Example: threshold 100 with discount 10 takes 10 off once 100 is reached.
	 */
	public double getThreshold() {
		return threshold;
	}
	
	public void setAttrName(double threshold) {
		this.threshold = threshold;
	}
	
	public double getDiscount() {
		return discount;
	}
	
	public void setAttrPrice(double discount) {
		this.discount = discount;
	}
	
}
