/*
 * Shows the fifth letter page: five letter buttons, plus arrows and swipes that lead back to
 * AlphabetList4Activity or forward to AlphabetList. A back panel returns to MainActivity. Page
 * moves raise the shared navigating flag so onPause leaves the music playing. Opening a letter or
 * the main screen clears it and releases MusicManager. onResume resets the flag and requests
 * playback, and letter taps act only when MainActivity.premium holds.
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
 * The activity handles clicks for its five letter buttons through a single onClick keyed by view
 * id.
 */
public class AlphabetList5Activity extends Activity implements View.OnClickListener{
    ImageView nextArrow,previousArrow;
    /**
     * Held only for listener registration; onClick looks the pressed button up again by id.
     */
    Button mimButton,nunButton,vavButton,heButton,yeButton;
    /**
     * Only the letter cases in onClick assign this field.
     */
    Intent nextIntent;
    // when true, onPause leaves the music playing
    boolean navigating;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet_list5);


            // This is overwritten by onResume before any handler can fire.
            navigating = true;
            mimButton = (Button)findViewById(R.id.mim);
            nunButton = (Button)findViewById(R.id.nun);
            vavButton = (Button)findViewById(R.id.vav);
            heButton = (Button)findViewById(R.id.he);
            yeButton = (Button)findViewById(R.id.ye);
            nextArrow = (ImageView)findViewById(R.id.r_arrow);
            previousArrow = (ImageView)findViewById(R.id.l_arrow);

            // Set Listener
            mimButton.setOnClickListener(this);
            nunButton.setOnClickListener(this);
            vavButton.setOnClickListener(this);
            heButton.setOnClickListener(this);
            yeButton.setOnClickListener(this);

            // Swipes on the root layout mirror the two arrows below.
            RelativeLayout relativeLayout =   (RelativeLayout) findViewById(R.id.alphabet_list5);
            relativeLayout.setOnTouchListener(new SwipeTouchListener(getApplicationContext()) {


                @Override
                public void onSwipeRight() {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList5Activity.this, AlphabetList4Activity.class);
                    AlphabetList5Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    finish();
                }

                @Override
                public void onSwipeLeft() {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList5Activity.this, AlphabetList.class);
                    AlphabetList5Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    finish();
                }

            });

            // The right arrow makes the same move as a left swipe, to AlphabetList.
            nextArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList5Activity.this, AlphabetList.class);
                    AlphabetList5Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    AlphabetList5Activity.this.finish();
                }
            });
            // The left arrow makes the same move as a right swipe, to AlphabetList4Activity.
            previousArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList5Activity.this, AlphabetList4Activity.class);
                    AlphabetList5Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    AlphabetList5Activity.this.finish();
                }
            });


            final ImageView backBtn = (ImageView)findViewById(R.id.back_panel_image);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag and releasing the music marks the following pause as a
                    // real exit before MainActivity starts.
                    navigating = false;
                    MusicManager.release();
                    Context context = getApplicationContext();
                    Intent nextIntent = new Intent(context, MainActivity.class);
                    // If MainActivity is already in the task, CLEAR_TOP brings it forward and
                    // removes this page above it.
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextIntent);
                }
            });
        }
        catch (Exception ignored ) {
        }
    }
    private Runnable emptyTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void onBackPressed() {
        // The page is finished by super, and its pause comes afterwards, so the cleared flag still
        // takes effect and the music is released.
        super.onBackPressed();
        navigating = false;
        MusicManager.release();
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        // Pauses not caused by a page move pause the music.
        if (!navigating)
            MusicManager.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the flag here means each handler must raise it itself right before leaving.
        navigating = false;
        // Playback is requested on every resume, so the music restarts after returning from a
        // letter screen.
        MusicManager.play(this, 0);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Only Back marks the next pause as a page move; onBackPressed runs afterwards and clears
        // the flag again.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            navigating = true;

        // The default result keeps Back flowing on to onBackPressed.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_alphabet_list5, menu);
        // Returning false means the menu just inflated is not shown.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Letter screens open only for premium users.
        if (MainActivity.premium) {
            String textOfButton;
            Button inputButton = (Button) findViewById(v.getId());
            textOfButton = inputButton.getText().toString();
            // The trimmed button label is stored in the static AlphabetList.selectedLetter before
            // the switch picks the target.
            AlphabetList.selectedLetter = textOfButton.trim();

            // Open the picture screen for the chosen letter
            switch (v.getId()) {
                // Every case clears the flag, releases the music and opens the letter's picture
                // activity with a forward slide, leaving this page beneath it.
                case R.id.mim:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList5Activity.this, ShowPictureMim1Activity.class);
                    AlphabetList5Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.he:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList5Activity.this, ShowPictureHe2cheshm1Activity.class);
                    AlphabetList5Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.ye:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList5Activity.this, ShowPictureYe1Activity.class);
                    AlphabetList5Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.vav:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList5Activity.this, ShowPictureVav1Activity.class);
                    AlphabetList5Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.nun:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList5Activity.this, ShowPictureNun1Activity.class);
                    AlphabetList5Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
            }
        }
        else
            {
                // Non-premium taps only show a long toast and leave the page unchanged.
                Toast.makeText(getApplicationContext(), "دسترسی به این بخش مخصوص کاربر طلایی می باشد", Toast.LENGTH_LONG).show();
            }


    }
}
