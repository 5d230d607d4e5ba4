/*
 * Custom view for tracing a letter by touch over four fixed target points. Finished strokes are
 * painted into an offscreen bitmap through bitmapCanvas. The stroke in progress lives in path and
 * is drawn on top in onDraw. In sequential mode, a move that lands on the current point draws a
 * growing arc toward the next point straight into the bitmap. Otherwise the finger drags a
 * straight line from the current point, which is committed on release.
 */
package com.Eldalin.learnalphabet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TracingView extends View {

    /**
     * Target points are in raw pixels, not dp, so their place on screen does not scale with
     * density.
     */
    private List<Point> points = new ArrayList<Point>();
    private int currentIndex = 0;
    private boolean pathActive = false;
    /**
     * Half the side of the square hit box around each point: 24 dp, which at density 2 is 48 px,
     * giving a 96 px square.
     */
    private int hitRadius;
    boolean sequential = true;


    /**
     * Sweep in degrees of the next arc step; it grows by 2 on each drawArc call that draws.
     */
    float arcAngle = 2;

    /**
     * Start angle in degrees, measured clockwise from the positive x axis.
     */
    float arcStart = -70;

    private Bitmap bitmap;

    /**
     * Draws into bitmap once rebuildBitmap has attached it.
     */
    private Canvas bitmapCanvas = new Canvas();

    private Path path = new Path();

    private Paint paint = new Paint();

    final AlefDotted owner;

    public TracingView(AlefDotted alefDotted, Context context) {
        super(context);
        this.owner = alefDotted;

        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(Color.RED);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(10);
        // Stroke width 10 with a round cap also makes drawPoint render the targets as 10 px dots.
        this.paint.setTextSize(200);

        hitRadius = dpToPx(24);

        Point A = new Point(980, 250);
        Point B = new Point(850, 350);
        Point C = new Point(650, 250);
        Point D = new Point(520, 350);

        points.add(A);
        points.add(B);
        points.add(C);
        points.add(D);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildBitmap();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xffdddddd);

        // The bitmap holds every committed stroke; the live path is drawn over it, so in-progress
        // lines show without being committed.
        canvas.drawBitmap(bitmap, 0, 0, null);

        canvas.drawPath(path, paint);

        for (Point point : points)
        {
            canvas.drawPoint(point.x, point.y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                handlePress(x, y);
                invalidate();
                break;


            case MotionEvent.ACTION_UP:
                handleRelease(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(x, y);
                invalidate();
                break;
        }

        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;

    }

    // draws one step of the arc onto the bitmap, widening the sweep on each call
    public void drawArc(Point start, Point end, float time, float cp) {

        float distance = (float) Math.sqrt(Math.pow(start.x - end.x, 2) + Math.pow(start.y - end.y, 2));


        RectF ellipse = new RectF();
        // A box 6 px wide from start.y to end.y; for A (980,250) to B (850,350) it spans 977 to
        // 983 across and 250 to 350 down, so the arc is a near-vertical sliver.
        ellipse.set(start.x-3, start.y, start.x + 3 , end.y);

        if (arcAngle > cp && arcStart <= 360) {
            // forceMoveTo true starts the arc as a new contour instead of joining it to the moveTo
            // point.
            path.arcTo(ellipse, arcStart, arcAngle, true);
            arcAngle += 2;
            bitmapCanvas.drawPath(path, paint);
            // Reset after committing, so neither the next step nor onDraw redraws the same arc.
            path.reset();
        }
    }


    private void handleMove(float x, float y) {
        if (pathActive) {
            path.reset();
            // In sequential mode only a move inside the current point's hit box draws, and it
            // draws straight to the bitmap; in the other mode every move rebuilds the line from
            // the current point to the finger.
            if (isHit(x, y, currentIndex) && sequential) {
                Point point = points.get(currentIndex);
                path.moveTo(point.x, point.y);
                // Needs a point after currentIndex, so currentIndex must stay below points.size()
                // - 1.
                drawArc(points.get(currentIndex), points.get(currentIndex + 1), 2, 0);
            } else if (!sequential){
                Point point = points.get(currentIndex);
                path.moveTo(point.x, point.y);
                path.lineTo(x, y);
            }
        }
    }

    private void handleRelease(float x, float y) {
        if (pathActive && !sequential) {
            // Only the non-sequential line needs committing here, since sequential arcs are
            // already on the bitmap.
            bitmapCanvas.drawPath(path, paint);
        }
        path.reset();
    }

    private void handlePress(float x, float y) {
        if (sequential) {
            // A sequential press turns tracing on either way; hitting the next point also discards
            // any leftover path.
            if (isHit(x, y, currentIndex + 1)) {
                path.reset();
                pathActive = true;
            } else {
                pathActive = true;
            }
        } else {
            // Presses away from the current point are ignored until the finger goes down on it.
            if (isHit(x, y, currentIndex)) {
                path.reset(); // only start a new path if we hit target
                pathActive = true;
            } else {
                pathActive = false;
            }
        }

    }







    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void rebuildBitmap() {
        // Sized to the current view, so strokes drawn before a resize are lost; the gray matches
        // the background filled in onDraw.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffdddddd);
        bitmapCanvas.setBitmap(bitmap);
        invalidate();
    }

    private boolean isHit(float x, float y, int index) {
        // Lets a check one past the last point report a miss instead of throwing.
        if (index == points.size()) return false;
        final Point point = points.get(index);
        // Strict bounds, so a touch exactly hitRadius away counts as a miss.
        return x > point.x - hitRadius && x < point.x + hitRadius &&
                y > point.y - hitRadius && y < point.y + hitRadius;
    }

    public List<Point> getPoints() {
        // Returns the live list, so a caller's changes affect hit tests and drawing.
        return points;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }
    private int dpToPx(int dp) {
        return (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
