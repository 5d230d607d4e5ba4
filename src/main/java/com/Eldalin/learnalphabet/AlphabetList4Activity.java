/*
 * Shows the fourth letter page: eight letter buttons, arrows and swipes that step to
 * AlphabetList3Activity or AlphabetList5Activity, and a back panel to MainActivity. The navigating
 * flag ties the handlers to the lifecycle. Every page move sets it true just before startActivity,
 * so the onPause that follows leaves the music running. Exits to a letter screen or to the main
 * screen set it false and release MusicManager instead. onResume resets the flag and requests
 * playback, and the letter buttons only navigate when MainActivity.premium is true.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * Serves as the shared listener for its letter buttons; onClick tells them apart by view id.
 */
public class AlphabetList4Activity extends Activity implements View.OnClickListener{
    ImageView nextArrow,previousArrow;
    /**
     * These are needed only to register the listener; onClick reads labels through a fresh lookup
     * by id.
     */
    Button zedastedarButton,einButton,gheinButton,feButton,ghafButton,kafButton,gafButton,lamButton;
    /**
     * The letter cases in onClick assign this field; the arrows and swipes use local intents.
     */
    Intent nextIntent;
    // when true, onPause leaves the music playing
    boolean navigating;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_alphabet_list4);
            // This is set after setContentView, but the value is overwritten in onResume before
            // any handler can run.
            navigating =true;
            nextArrow = (ImageView)findViewById(R.id.r_arrow);
            previousArrow = (ImageView)findViewById(R.id.l_arrow);
            zedastedarButton = (Button)findViewById(R.id.zedastedar);
            einButton = (Button)findViewById(R.id.ein);
            gheinButton = (Button)findViewById(R.id.ghein);
            feButton = (Button)findViewById(R.id.fe);
            ghafButton = (Button)findViewById(R.id.ghaf);
            kafButton = (Button)findViewById(R.id.kaf);
            gafButton = (Button)findViewById(R.id.gaf);
            lamButton = (Button)findViewById(R.id.lam);


            // Set Listener
            zedastedarButton.setOnClickListener(this);
            einButton.setOnClickListener(this);
            gheinButton.setOnClickListener(this);
            feButton.setOnClickListener(this);
            ghafButton.setOnClickListener(this);
            kafButton.setOnClickListener(this);
            gafButton.setOnClickListener(this);
            lamButton.setOnClickListener(this);


            // The root layout receives swipe gestures; the two callbacks below reuse the same
            // targets and animations as the arrows.
            RelativeLayout relativeLayout =   (RelativeLayout) findViewById(R.id.alphabet_list4);
            relativeLayout.setOnTouchListener(new SwipeTouchListener(getApplicationContext()) {


                @Override
                public void onSwipeRight() {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList4Activity.this, AlphabetList3Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    finish();
                }

                @Override
                public void onSwipeLeft() {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList4Activity.this, AlphabetList5Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    finish();
                }

            });

            // The right arrow copies the left-swipe forward move.
            nextArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList4Activity.this, AlphabetList5Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    AlphabetList4Activity.this.finish();
                }
            });
            // The left arrow copies the right-swipe backward move.
            previousArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList4Activity.this, AlphabetList3Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    AlphabetList4Activity.this.finish();
                }
            });


            final ImageView backBtn = (ImageView)findViewById(R.id.back_panel_image);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before MainActivity starts, the flag is cleared and the music released, so
                    // the pause that follows is treated as a real exit.
                    navigating = false;
                    MusicManager.release();
                    Context context = getApplicationContext();
                    Intent nextIntent = new Intent(context, MainActivity.class);
                    // CLEAR_TOP brings an existing MainActivity forward and removes the activities
                    // above it in the task, which is how this page goes away without its own
                    // finish call.
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextIntent);
                }
            });
        }
        catch (Exception ignored )
        {

        }

    }
    private Runnable emptyTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void onBackPressed() {
        // super finishes the page first, but the pause comes later, so the cleared flag still
        // applies to it and the music is then released.
        super.onBackPressed();
        navigating = false;
        MusicManager.release();
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        // The music is paused only when the flag is false, that is, on a pause not caused by a
        // page move, such as switching to another app.
        if (!navigating)
            MusicManager.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this resets the flag on every resume, handlers set it again immediately before
        // leaving.
        navigating = false;
        // Playback is requested again whenever the page becomes visible, so the music restarts
        // after returning from a letter screen that released it.
        MusicManager.play(this, 0);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Only Back marks the next pause as a page move here; onBackPressed runs afterwards and
        // clears the flag again.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            navigating = true;

        // The default handling is kept so the framework still reaches onBackPressed.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_alphabet_list4, menu);
        // true means the inflated menu may be shown.
        return true;
    }

    @Override
    public void onClick(View v) {
        // The whole letter action is gated on the static premium flag from MainActivity.
        if (MainActivity.premium) {
            String textOfButton;
            // The label is read from the view found under the pressed id.
            Button inputButton = (Button) findViewById(v.getId());
            textOfButton = inputButton.getText().toString();
            // The trimmed label is written to the static AlphabetList.selectedLetter before any
            // case runs, so it is set even for an id with no matching case.
            AlphabetList.selectedLetter = textOfButton.trim();

            // Open the picture screen for the chosen letter
            switch (v.getId()) {

                // Each case follows one pattern: clear the flag, release the music, start the
                // letter's picture activity and slide it in from the right. This page stays on the
                // stack underneath.
                case R.id.zedastedar:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList4Activity.this, ShowPictureZedastedar2Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.ein:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList4Activity.this, ShowPictureEin1Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.ghein:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList4Activity.this, ShowPictureGhein1Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.fe:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList4Activity.this, ShowPictureFe1Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.ghaf:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList4Activity.this, ShowPictureGhaf1Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.kaf:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList4Activity.this, ShowPictureKaf1Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.gaf:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList4Activity.this, ShowPictureGaf1Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.lam:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList4Activity.this, ShowPictureLam1Activity.class);
                    AlphabetList4Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
            }
        }else
            {
                // Without premium the only effect is a long toast; nothing is released and the
                // flag is unchanged.
                Toast.makeText(getApplicationContext(), "دسترسی به این بخش مخصوص کاربر طلایی می باشد", Toast.LENGTH_LONG).show();
            }

    }
}
