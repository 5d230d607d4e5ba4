/*
 * Shows one page of a paged letter list: eight letter buttons, plus arrows and horizontal swipes
 * that move to the neighbouring pages (AlphabetList2Activity before, AlphabetList4Activity after),
 * and a back panel that returns to MainActivity. Every handler shares the navigating flag, and
 * onPause uses it to decide whether to pause MusicManager. Page moves set it true so the music
 * carries on into the next page. Leaving for a letter picture or the main screen clears it and
 * releases the music. onResume clears the flag and requests playback again, so the flag only
 * matters between a handler and the pause that follows it; letter buttons act only while
 * MainActivity.premium is set.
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
 * The activity itself is the click listener for all eight letter buttons, so one onClick routes
 * them by view id.
 */
public class AlphabetList3Activity extends Activity implements View.OnClickListener{
    ImageView nextArrow,previousArrow;
    /**
     * These are kept only so onCreate can attach the listener; onClick finds the pressed button
     * again from the view id.
     */
    Button reButton,zeButton,zheButton,sinButton,shinButton,saadButton,zaadButton,tedastedarButton;
    /**
     * Only the letter cases in onClick reuse this field; the page-move handlers build their own
     * local intents.
     */
    Intent nextIntent;
    // when true, onPause leaves the music playing
    boolean navigating;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // This starts true, but onResume sets it back to false before any user input can reach
            // the handlers.
            navigating = true;
            setContentView(R.layout.activity_alphabet_list3);

            nextArrow = (ImageView)findViewById(R.id.r_arrow);
            previousArrow = (ImageView)findViewById(R.id.l_arrow);
            reButton = (Button)findViewById(R.id.re);
            zeButton = (Button)findViewById(R.id.ze);
            zheButton = (Button)findViewById(R.id.zhe);
            sinButton = (Button)findViewById(R.id.sin);
            shinButton = (Button)findViewById(R.id.shin);
            saadButton = (Button)findViewById(R.id.saad);
            zaadButton = (Button)findViewById(R.id.zaad);
            tedastedarButton = (Button)findViewById(R.id.tedastedar);



            // Set Listener
            reButton.setOnClickListener(this);
            zeButton.setOnClickListener(this);
            zheButton.setOnClickListener(this);
            sinButton.setOnClickListener(this);
            shinButton.setOnClickListener(this);
            saadButton.setOnClickListener(this);
            zaadButton.setOnClickListener(this);
            tedastedarButton.setOnClickListener(this);
            // Swipe detection sits on the root layout; SwipeTouchListener calls back onSwipeRight
            // or onSwipeLeft, which mirror the previous and next arrows below.
            RelativeLayout relativeLayout =   (RelativeLayout) findViewById(R.id.alphabet_list3);
            relativeLayout.setOnTouchListener(new SwipeTouchListener(getApplicationContext()) {


                @Override
                public void onSwipeRight() {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList3Activity.this, AlphabetList2Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    finish();
                }

                @Override
                public void onSwipeLeft() {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList3Activity.this, AlphabetList4Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    finish();
                }

            });

            // The right arrow makes the same forward move as a left swipe.
            nextArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigating =true;
                    Intent nextIntent = new Intent(AlphabetList3Activity.this, AlphabetList4Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

                    AlphabetList3Activity.this.finish();
                }
            });
            // The left arrow makes the same backward move as a right swipe.
            previousArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigating = true;
                    Intent nextIntent = new Intent(AlphabetList3Activity.this, AlphabetList2Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    AlphabetList3Activity.this.finish();
                }
            });



            final ImageView backBtn = (ImageView)findViewById(R.id.back_panel_image);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going to the main screen is a real exit: the flag is cleared and the music
                    // released before MainActivity is started.
                    navigating = false;
                    MusicManager.release();
                    Context context = getApplicationContext();
                    Intent nextIntent = new Intent(context, MainActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task it
                    // comes to the front and the activities above it, this page included, are
                    // removed; this page never calls finish itself here.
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
        // The default behaviour finishes the page. onPause runs only after this method returns, so
        // clearing the flag afterwards still makes that pause stop the music, which is then
        // released outright.
        super.onBackPressed();
        navigating = false;
        MusicManager.release();
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        // Only a pause not caused by a page move pauses the music, for example pressing Home while
        // the flag is still false from onResume.
        if (!navigating)
            MusicManager.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the page resets the flag, so a handler must set it again just before it
        // starts another page.
        navigating = false;
        // Playback is requested every time the page comes to the foreground, including after a
        // letter screen released it.
        MusicManager.play(this, 0);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Only Back marks the next pause as a page move; onBackPressed runs afterwards and clears
        // the flag again.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            navigating = true;

        // Keeping the default result lets the framework still deliver onBackPressed for Back.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_alphabet_list3, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Letter screens depend on the static premium flag; without it nothing navigates and only
        // the toast appears.
        if (MainActivity.premium) {
            String textOfButton;
            // The button is looked up again by id to read its label.
            Button inputButton = (Button) findViewById(v.getId());
            textOfButton = inputButton.getText().toString();
            // This is stored before the switch, so every case leaves the trimmed label in
            // AlphabetList.selectedLetter when its picture screen starts; a label with surrounding
            // spaces is stored without them.
            AlphabetList.selectedLetter = textOfButton.trim();
            // Open the picture screen for the chosen letter
            switch (v.getId()) {

                // Each case clears the flag and releases the music, then starts its own picture
                // activity with a forward slide. This page is not finished, so Back from there
                // returns here, and onResume requests the music again.
                case R.id.re:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList3Activity.this, ShowPictureRe1Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.shin:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList3Activity.this, ShowPictureShin1Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.saad:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList3Activity.this, ShowPictureSaad1Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.ze:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList3Activity.this, ShowPictureZe1Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.zaad:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList3Activity.this, ShowPictureZaad1Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.zhe:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList3Activity.this, ShowPictureZhe2Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.tedastedar:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList3Activity.this, ShowPictureTedastedar2Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case R.id.sin:
                    navigating = false;
                    MusicManager.release();
                    nextIntent = new Intent(AlphabetList3Activity.this, ShowPictureSin1Activity.class);
                    AlphabetList3Activity.this.startActivity(nextIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;

            }
        }
    else
        {
            // A non-premium tap only shows a long toast; the page, the flag and the music are left
            // as they were.
            Toast.makeText(getApplicationContext(), "دسترسی به این بخش مخصوص کاربر طلایی می باشد", Toast.LENGTH_LONG).show();
        }

    }
}
