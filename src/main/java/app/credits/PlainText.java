/*
 * A centered credit line whose Paint, top margin and height are static, so every PlainText shares
 * the values that CreditsView's setup installs before any layout or drawing.
 */
package app.credits;

import android.graphics.Paint;

public class PlainText extends BaseText implements Renderable {
    private static Paint paint;
    private static int marginTop, height;

    public PlainText(String text) {
        this.text = text;
    }

    public static void setPaint(Paint p) {
        paint = p;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public static void setMetrics(int marginTop, int height) {
        PlainText.marginTop = marginTop;
        PlainText.height = height;
    }

    @Override
    public int getMarginTop() {
        return marginTop;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
