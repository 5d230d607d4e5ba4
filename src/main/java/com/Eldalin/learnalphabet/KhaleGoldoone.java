/*
 * An intro screen that runs a frame animation behind the layout and plays three sounds in turn:
 * one of four intro clips picked at random, then two fixed clips. After the last clip it waits two
 * seconds, opens AlphabetList and finishes. The completion listener reuses one MediaPlayer and
 * counts finished clips in i. A next button skips straight to AlphabetList. When the screen stops
 * while finishing, drawables are cleared from the layout's direct children. onPause and onDestroy
 * release the player.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Random;

public class KhaleGoldoone extends Activity {
    ImageView bg;
    AnimationDrawable animation;
    MediaPlayer mp;
    ImageView nxtBut;
    /**
     * Index into soundKhaleGoldoone. Index 0 is the clip started in onCreate.
     */
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.khalegoldoone_activity);

            bg = (ImageView) findViewById(R.id.imageView_KhaleGoldoone_background);
            bg.setBackgroundResource(R.drawable.introani);
            nxtBut = (ImageView) findViewById(R.id.imageView_image_nextKhaleGoldoone);


            Random rand = new Random();
            int[] arrayGooyandeh = {R.raw.introview1, R.raw.introview2, R.raw.introview3, R.raw.introview4};
            // nextInt(4) gives 0 to 3, so each intro clip is equally likely.
            int blogooyandeh = rand.nextInt(arrayGooyandeh.length);
            int soundRandome = arrayGooyandeh[blogooyandeh];

            final int[] soundKhaleGoldoone = {soundRandome, R.raw.sedaiegooyandhe, R.raw.khalegoldonesoundevol};
            // MediaPlayer.create returns an already prepared player, so start() can follow
            // directly.
            mp = MediaPlayer.create(KhaleGoldoone.this, soundKhaleGoldoone[0]);
            mp.setVolume(MainActivity.volume, MainActivity.volume);
            mp.start();
            Log.e("baade create", "baade create");

            // plays the sounds one after another, then moves on to the alphabet list
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Trace: after the first clip i becomes 1 and the second clip plays, and after
                    // it i becomes 2 and the third plays. After the third clip i becomes 3, which
                    // equals the length, so the else branch ends the sequence.
                    i++;
                    // reset() returns the player to its idle state, which setDataSource requires
                    // before a new source can be loaded.
                    mp.reset();
                    Log.e("baade create", "baade create" + i + "  " + soundKhaleGoldoone.length);
                    if (i < soundKhaleGoldoone.length) {

                        AssetFileDescriptor afd;
                        try {
                            afd = getResources().openRawResourceFd(soundKhaleGoldoone[i]);
                            // A null descriptor ends the sequence here, so this listener never
                            // opens AlphabetList.
                            if (afd == null) return;
                            // A raw resource is a slice of the APK file, so the offset and length
                            // pick out just that clip.
                            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            // The descriptor may be closed once setDataSource has returned.
                            afd.close();
                            // prepare() is synchronous, so start() can follow directly.
                            mp.prepare();
                            mp.start();
                        }

                        catch (Exception e1) {
                            // A failed clip stops the chain, because the completion callback never
                            // fires for it.
                            e1.printStackTrace();
                        }

                    }

                    else {
                        animation.stop();
                        i = 0;
                        mp.release();
                        // The two-second delay lets the end of the scene stay on screen before the
                        // next activity opens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the next button or back key already finished the activity
                                // during the delay, this avoids opening AlphabetList a second
                                // time.
                                if (isFinishing()) return;
                                if (animation != null) {
                                    animation = null;
                                }
                                Intent goToNextActivity = new Intent(KhaleGoldoone.this, AlphabetList.class);
                                startActivity(goToNextActivity);
                                overridePendingTransition(R.anim.blink, R.anim.blink1);
                                finish();
                            }
                        }, 2000);
                    }
                }
            });

            // Posting waits until the view has been attached. An AnimationDrawable started
            // directly in onCreate may show only its first frame.
            bg.post(new Runnable() {
                @Override
                public void run() {
                    animation = (AnimationDrawable) bg.getBackground();
                    animation.start();
                }
            });

            nxtBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // animation is null if the posted start has not run yet, or if the sequence
                    // already ended.
                    if (animation != null) {
                        animation.stop();
                        animation = null;
                    }
                    Intent goToNextActivity = new Intent(KhaleGoldoone.this, AlphabetList.class);
                    startActivity(goToNextActivity);
                    overridePendingTransition(R.anim.blink, R.anim.blink1);
                    // Nulling the field lets onDestroy skip a second release. The completion
                    // listener uses its own parameter, not this field.
                    if (mp != null) {
                        mp.release();
                        mp = null;
                    }
                    finish();
                }
            });
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup runs only when finishing. A stop caused by moving to the background keeps the
        // drawables, so the screen looks the same on return.
        if (!isFinishing()) return;

        if (bg != null) {
            bg.setBackgroundResource(0);
            bg.setImageResource(0);
            bg = null;
        }

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.relativeLayout_khalegoldoone);
        layout.setBackgroundResource(0);

        // Only direct children are visited. An ImageButton is also an ImageView, so it matches
        // both the first and third checks.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) {
                ImageView v = (ImageView) layout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear ImageView");
                v.setImageDrawable(null);
                v.setBackgroundResource(0);
            }

            if (layout.getChildAt(i) instanceof Button) {
                Button v = (Button) layout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear Button");
                v.setBackgroundResource(0);
            }

            if (layout.getChildAt(i) instanceof ImageButton) {
                ImageButton v = (ImageButton) layout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear ImageButton");
                v.setBackgroundResource(0);
                v.setImageDrawable(null);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_khale_goldoone, menu);
        // Unlike the menu screens, returning true lets this menu be shown.
        return true;
    }

    @Override
    protected void onPause() {
        try {
            // Every branch below releases the player when it exists. onResume is not overridden,
            // so returning to this screen plays no further clips.
            if (isFinishing()) {
                if (mp != null) {
                    mp.release();
                }

            }
            Context context = getApplicationContext();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                ComponentName topActivity = taskInfo.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    if (mp != null) {
                        mp.release();
                    }
                } else {
                    if (mp != null) {
                        mp.release();
                    }
                }
            }
            super.onPause();
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            Log.e("sound status", "2");
            // Null when the next button already released the player. Setting it to null afterwards
            // stops a second release of this field.
            if (mp != null) {
                mp.release();
                mp = null;
            }
            super.onDestroy();
        } catch (Exception ex) {
        }

    }

}
