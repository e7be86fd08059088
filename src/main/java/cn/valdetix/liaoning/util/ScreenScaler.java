/*
 * Converts pixel sizes from a 720 by 1280 design to the screen size given to the constructor,
 * scaling widths and heights by separate ratios.
 */
package cn.valdetix.liaoning.util;

/**
 * 按720x1280的设计稿换算到当前屏幕的像素
 */
public class ScreenScaler {

    private static final int DESIGN_WIDTH = 720;
    private static final int DESIGN_HEIGHT = 1280;

    private int screenWidth;
    private int screenHeight;

    public ScreenScaler(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public int scaleWidth(int width) {
        return Math.round(width * (float) screenWidth / DESIGN_WIDTH);
    }

    /** 屏幕比设计稿更长时按宽度换算，横向使用的尺寸（如一行四格）不会超出屏幕 */
    public int scaleHeight(int height) {
        // Example: on a 1080 by 2400 screen the factor is min(1.875, 1.5) = 1.5, so a height of
        // 100 becomes 150.
        return Math.round(height * Math.min((float) screenHeight / DESIGN_HEIGHT, (float) screenWidth / DESIGN_WIDTH));
    }
}
