/*
 * Same as PlainText but with its own static Paint, margin and height, used for the second heading
 * and for list entries marked with a leading asterisk.
 */
package app.credits;

import android.graphics.Paint;

public class StyledText extends BaseText implements Renderable {
    private static Paint paint;
    private static int marginTop, height;

    public StyledText(String text) {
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
        StyledText.marginTop = marginTop;
        StyledText.height = height;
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
