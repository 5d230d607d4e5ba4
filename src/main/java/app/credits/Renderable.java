/*
 * Contract for one scrolling credit line: layout sets its baseline from margin and height, and
 * each frame advances then draws it.
 */
package app.credits;

import android.graphics.Canvas;

public interface Renderable {
    public void advance(long elapsed, int width, int height, int scrollOffset);

    public void setBaseY(int y);

    public int getBaseY();

    public int getMarginTop();

    public int getHeight();

    public void draw(Canvas canvas);
}
