/*
 * Scales sizes from a 720x1280 design to the screen size given at construction, with proportional
 * rounding.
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
        // Divides in float before rounding: on a 1080-wide screen, 30 becomes round(45.0) = 45.
        return Math.round(width * (float) screenWidth / DESIGN_WIDTH);
    }

    public int scaleHeight(int height) {
        return Math.round(height * (float) screenHeight / DESIGN_HEIGHT);
    }
}
