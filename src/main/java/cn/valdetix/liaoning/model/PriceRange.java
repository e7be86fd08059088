/*
 * Holds a minimum and a maximum price and formats each without a trailing .0 when it is a whole
 * number.
 */
package cn.valdetix.liaoning.model;

public class PriceRange {

    private double minValue;
    private double maxValue;
    
    public double getMinValue() {
        return minValue;
    }
    
    public double getMaxValue() {
        return maxValue;
    }
    
    /**
     * A fractional part makes the int cast smaller than the value, so the double is printed, and
     * otherwise the int form is. Example: 12.5 gives "12.5" and 12.0 gives "12".
     */
    public String formatMinValue() {
        if ((int)minValue < minValue) {
            return String.valueOf(minValue);
        } else {
            return String.valueOf((int)minValue);
        }
    }
    
    /**
     * Takes a boxed Double that unboxes on assignment, so null throws NullPointerException.
     */
    public void setMinValue(Double value) {
        this.minValue = value;
    }
    
    public String formatMaxValue() {
        if ((int)maxValue < maxValue) {
            return String.valueOf(maxValue);
        } else {
            return String.valueOf((int)maxValue);
        }
    }
    
    public void setMaxValue(Double value) {
        this.maxValue = value;
    }
    
}
