/*
 * Scrolls a column of credit lines upward over a background bitmap on a SurfaceView. setup
 * configures the static paints and spacing of PlainText and StyledText, then builds the items: two
 * heading strings followed by an array resource whose entries starting with an asterisk become
 * styled lines. A RenderThread calls update on its own thread and posts renderRunnable to handler,
 * which draws each frame; update, renderFrame and the layout block in surfaceChanged all lock on
 * the view. Each surface change stops the old thread, waits for it to end and starts a new one.
 */
package app.credits;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CreditsView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private Paint paint = new Paint();
    /**
     * Created without a looper argument, so it uses the constructing thread's looper;
     * renderRunnable runs there, not on RenderThread.
     */
    Handler handler = new Handler();
    private RenderThread renderThread;
    private List<Renderable> items = new ArrayList();
    private int scrollOffset;
    private boolean touching;
    private float touchX;
    private float touchY;
    private int width;
    private int height;
    private Bitmap styledBitmap;
    private Bitmap plainBitmap;
    int frameDelay = 40;
    private int plainBitmapRes;
    private int styledBitmapRes;
    private Rect clipRect;

    final Runnable renderRunnable = new Runnable() {
        @Override
        public void run() {
            renderFrame();
        }
    };

    public CreditsView(Context context, TextStyle style) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
        setup(context, style);
    }

    /**
     * The paints and metrics are static on PlainText and StyledText, so they apply to every
     * instance, and setup in another CreditsView replaces them for all.
     */
    private void setup(Context context, TextStyle options) {
        final Paint pp = new Paint();
        pp.setAntiAlias(true);
        pp.setStrokeWidth(5);
        pp.setStrokeCap(Paint.Cap.ROUND);

        pp.setTextSize(options.getPlainTextSize());
        pp.setTypeface(options.getPlainTypeface());
        pp.setColor(options.getPlainColor());

        // Center alignment pairs with originX = width / 2 in BaseText to center each line.
        pp.setTextAlign(Paint.Align.CENTER);

        PlainText.setPaint(pp);
        PlainText.setMetrics(options.getPlainMarginTop(), options.getPlainHeight());

        final Paint sp = new Paint();
        sp.setAntiAlias(true);
        sp.setStrokeWidth(5);
        sp.setStrokeCap(Paint.Cap.ROUND);
        sp.setTextSize(options.getStyledTextSize());
        sp.setTypeface(options.getStyledTypeface());
        sp.setColor(options.getStyledColor());

        sp.setTextAlign(Paint.Align.CENTER);

        StyledText.setPaint(sp);
        StyledText.setMetrics(options.getStyledMarginTop(), options.getStyledHeight());

        items.add(new PlainText(context.getString(options.getFirstTextRes())));
        items.add(new StyledText(context.getString(options.getSecondTextRes())));
        loadItems(items, options.getListRes());

        plainBitmapRes = options.getPlainBitmapRes();
        styledBitmapRes = options.getStyledBitmapRes();
    }

    /**
     * Stacks the items from 30 px below the bottom edge, adding each margin before the baseline
     * and each height after it. Example: height 800 with marginTop 10 and height 40 gives
     * baselines 840 and 890.
     */
    private void layoutItems(List<Renderable> items, int height) {
        Iterator<Renderable> iter = items.iterator();
        int y = height + 30;
        while (iter.hasNext()) {
            Renderable item = iter.next();
            y += item.getMarginTop();
            item.setBaseY(y);
            y += item.getHeight();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        renderThread = new RenderThread(this);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        handler.removeCallbacks(renderRunnable);
        synchronized (this) {
            this.width = width;
            this.height = height;
            clipRect = null;
            layoutItems(items, this.height);
        }
        // Only the bitmap for the current orientation is loaded, scaled to the exact surface size;
        // drawBackground picks it by the same width < height test.
        if (this.width < this.height) {
            plainBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), plainBitmapRes), this.width, this.height, true);
        } else {
            styledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), styledBitmapRes), this.width, this.height, true);
        }

        // Waits until the old thread leaves its loop so only one thread posts frames at a time.
        renderThread.running = false;
        while (renderThread.isAlive()) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        renderThread = new RenderThread(this);
        renderThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Drops any pending frame and asks the thread to stop without waiting for it.
        handler.removeCallbacks(renderRunnable);
        if (renderThread != null) {
            renderThread.running = false;
        }
    }

    private void loadItems(List<Renderable> items, int res) {
        final TypedArray ar = getResources()
                .obtainTypedArray(res);
        String item;
        for (int i = 0; i < ar.length(); i++) {
            item = ar.getString(i);
            // A leading asterisk marks a styled line and is stripped: "*Cast" becomes StyledText
            // "Cast".
            if (item.startsWith("*")) {
                items.add(new StyledText(item.substring(1)));
            } else {
                items.add(new PlainText(item));
            }
        }
        ar.recycle();
    }


    /**
     * When the last item's baseline passes above the top, the whole list is laid out below the
     * bottom again, so the credits repeat.
     */
    synchronized void update(long elapsed) {
        if ((items.size() > 0)
                && (items.get(items.size() - 1).getBaseY() < 0)) {
            layoutItems(items, height);
        }
        if (touching) {
            scrollOffset = 0;
        } else {
            // Integer division decays any offset toward a steady -1 px per update: 30 gives 9, 2,
            // -1; -10 gives -4, -2, -1, and -1 / 3 - 1 stays -1.
            scrollOffset = scrollOffset / 3 - 1;
        }
        for (Renderable item : items) {
            item.advance(elapsed, width, height, scrollOffset);
        }
    }

    final synchronized void renderFrame() {
        Canvas canvas = null;
        if (renderThread != null) {
            // Clearing frameRendered releases RenderThread's wait loop; its next update still
            // blocks until this synchronized method returns.
            renderThread.frameRendered = false;
        }
        try {
            canvas = holder.lockCanvas(null);
            if (canvas != null) {
                drawBackground(canvas);
                for (Renderable item : items) {
                    item.draw(canvas);
                }
            }

        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }

    }

    /**
     * Identical source and destination rectangles copy the bitmap 1:1 from the top-left corner.
     */
    void drawBackground(Canvas canvas) {
        if (clipRect == null) {
            clipRect = new Rect(0, 0, width, height);
        }
        if (width < height) {
            canvas.drawBitmap(plainBitmap, clipRect, clipRect, paint);
        } else {
            canvas.drawBitmap(styledBitmap, clipRect, clipRect, paint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = x;
                touchY = y;
                touching = true;

                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - touchX;
                // The vertical delta since the last event becomes the offset; touching is then
                // false, so the next update applies offset / 3 - 1 and a 30 px drag moves items 9
                // px.
                scrollOffset = (int) (y - touchY);
                touchX = x;
                touchY = y;
                // falls through to ACTION_UP
            case MotionEvent.ACTION_UP:
                touching = false;
                break;
        }
        // Returning true consumes the gesture so later MOVE and UP events keep arriving.
        return true;
    }

}
