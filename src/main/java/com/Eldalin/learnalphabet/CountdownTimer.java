/*
 * Runs a one-second countdown on a TextView and reports when it ends. start queues the tick
 * runnable on a Handler, once at once and then once per second. Each tick shows the remaining time
 * as MM:SS. In the last ten seconds it shows bare seconds with a fade and one random sound. The
 * tick that finds zero hides the label and calls the listener. stop cancels the queued ticks, and
 * releaseSound frees the SoundPool, which later ticks then skip.
 */
package com.Eldalin.learnalphabet;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.Random;

public class CountdownTimer {

    Animation fadeAnimation;

    TextView label;
    String minutesText = "00";
    int displaySeconds, remainingSeconds;
    private int totalSeconds;
    /**
     * Candidate sounds; random.nextInt(4) picks an index from 0 to 3.
     */
    int[] soundResIds = new int[] { R.raw.gong_sound, R.raw.clap1, R.raw.clap2, R.raw.clap3 };

    Context context;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so it
     * must be built on a Looper thread, normally the UI thread, which lets tick touch the label.
     */
    private Handler handler = new Handler();
    CountdownListener listener;
    Random random = new Random();

    /**
     * Only index 1 is written and read; it holds the sample id returned by load.
     */
    int[] loadedSoundIds = new int[10];

    SoundPool soundPool;

    /**
     * Cleared on the first tick below ten seconds and never set back, so an instance plays at most
     * one sound.
     */
    boolean soundPending = true;

    public CountdownTimer(final TextView label, int seconds, Context context) {
        this.label = label;
        this.totalSeconds = seconds;
        this.context = context;

        // Allows up to 10 simultaneous streams on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // Fades from opaque to invisible over 1000 ms, one tick's length, so each final number
        // fades out before the next replaces it.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(1000);


    }



    /**
     * Nulling the field makes repeated calls harmless and makes later ticks skip sound loading.
     */
    public void releaseSound() {
        if (soundPool != null)
        {
            soundPool.release();
            soundPool = null;
        }
    }

    private final Runnable tick = new Runnable() {


        @Override
        public void run() {
            // Zero is reached on the extra tick queued by start, which ends the countdown.
            if (remainingSeconds > 0) {
                // Each branch picks the two-digit minutes by whole minutes and keeps the remainder
                // as seconds, covering 0 to 21 minutes; for 125 s, 125/60 = 2 gives "02" and
                // 125%60 = 5 gives 02:05.
                if ((remainingSeconds / 60) < 1)
                {
                    minutesText = "00";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 2) {
                    minutesText = "01";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 3) {
                    minutesText = "02";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 4) {
                    minutesText = "03";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 5) {
                    minutesText = "04";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 6) {
                    minutesText = "05";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 7) {
                    minutesText = "06";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 8) {
                    minutesText = "07";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 9) {
                    minutesText = "08";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 10) {
                    minutesText = "09";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 11) {
                    minutesText = "10";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 12) {
                    minutesText = "11";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 13) {
                    minutesText = "12";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 14) {
                    minutesText = "13";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 15) {
                    minutesText = "14";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 16) {
                    minutesText = "15";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 17) {
                    minutesText = "16";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 18) {
                    minutesText = "17";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 19) {
                    minutesText = "18";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 20) {
                    minutesText = "19";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 21) {
                    minutesText = "20";
                    displaySeconds = remainingSeconds % 60;
                }
                else if ((remainingSeconds / 60) < 22) {
                    minutesText = "21";
                    displaySeconds = remainingSeconds % 60;
                }
                // Pads single-digit seconds so 5 shows as :05 rather than :5.
                if (displaySeconds < 10) {
                    label.setText(minutesText + ":0" + displaySeconds);
                }
                else {
                    label.setText(minutesText + ":" + displaySeconds);
                }

                // Replaces the MM:SS text just set with the bare number, e.g. 7 instead of 00:07,
                // and restarts the fade on each tick.
                if (remainingSeconds < 10) {
                    label.setText(remainingSeconds + "");
                    label.startAnimation(fadeAnimation);

                    if (soundPending) {
                        soundPending = false;

                        if (soundPool != null) {
                            // Loading is asynchronous, so playback waits for the load callback
                            // rather than happening here.
                            loadedSoundIds[1] = soundPool.load(context, soundResIds[random.nextInt(soundResIds.length)], 1);
                            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                                @Override
                                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                                    // Plays the stored sample id with priority 1, no loop and
                                    // normal rate.
                                    soundPool.play(loadedSoundIds[1], 100, 100, 1, 0, 1.0f);

                                }
                            });
                        }
                    }
                }
                // Decremented after display, so with totalSeconds = 3 the ticks at 0, 1 and 2 s
                // show 3, 2 and 1, and the tick at 3 s finds 0.
                remainingSeconds--;

            } else {
                label.setVisibility(View.GONE);
                // Null-checked because setListener may never have been called.
                if (listener != null) listener.onCountdownFinished(CountdownTimer.this);
            }
        }
    };

    public void start() {
        // Drops ticks still queued from an earlier start, so a restart does not run two series
        // against the same counter.
        handler.removeCallbacks(tick);
        label.setVisibility(View.VISIBLE);
        remainingSeconds = totalSeconds;
        // One immediate tick plus totalSeconds delayed ones gives totalSeconds + 1 runs: one per
        // shown value and a last one that finishes.
        handler.post(tick);
        Log.e("count down", remainingSeconds + "  00000000");
        for (int counter = 1; counter <= totalSeconds; counter++) {
            // Every tick is queued up front rather than each tick scheduling the next, so only
            // removeCallbacks can cancel them.
            handler.postDelayed(tick, counter * 1000);
        }
    }
    public void stop() {
        // Removes every queued tick; the listener is not called on this path.
        handler.removeCallbacks(tick);
        label.setText("");
        label.setVisibility(View.GONE);
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

}
