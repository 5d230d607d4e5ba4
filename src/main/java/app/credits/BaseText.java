/*
 * Base for one credit line: advance adds the scroll offset to baseY and recenters originX at half
 * the width, and draw paints the text there with the subclass's Paint.
 */
package app.credits;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BaseText implements Renderable {
   protected String text;
    protected int originX;
    protected int baseY;

    @Override
    public void advance(long elapsed, int width, int height, int offset) {
        baseY += offset;
        originX = width / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text, originX, baseY, getPaint());
    }

    @Override
    public void setBaseY(int y) {
        baseY = y;
    }

    @Override
    public int getBaseY() {
        return baseY;
    }

    abstract Paint getPaint();

}
