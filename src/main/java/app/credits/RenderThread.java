/*
 * Runs the frame loop: each pass measures elapsed milliseconds, calls the view's update, posts
 * renderRunnable with a delay of frameDelay minus elapsed, then sleeps in 5 ms steps until
 * renderFrame clears frameRendered or running turns false.
 */
package app.credits;

class RenderThread extends Thread {
    final CreditsView view;
    /**
     * Volatile because the handler's thread and the view write these flags while this thread reads
     * them.
     */
    public volatile boolean frameRendered = true;
    public volatile boolean running = true;
    private long lastTime;
    private long now;
    private long elapsed;

    public RenderThread(CreditsView view) {
        super();
        this.view = view;
        setName("Credits");
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void run() {
        while (running) {
            now = System.currentTimeMillis();
            elapsed = now - lastTime;
            lastTime = now;
            view.update(elapsed);
            frameRendered = true;
            view.handler
                    .postDelayed(view.renderRunnable, view.frameDelay
                            - elapsed);
            while (frameRendered && running) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

    }

}
