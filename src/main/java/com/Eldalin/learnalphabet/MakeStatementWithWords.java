/*
 * Runs a sentence-building game: one of nine three-word sets is picked at start, its words are
 * written into three word views, and each word is paired with the slot view it must be dropped on.
 * A single touch listener on the container drives the whole game. While no word is dragging, the
 * listener picks the active pair from the word under the finger. A press inside that word starts a
 * drag, and moves make the word follow the finger. A release either animates the word into its
 * slot and locks it there, or animates it back to where the press began. The per-pair placed and
 * dragging flags, activeSlot and the saved points are the state these touch events share.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class MakeStatementWithWords extends Activity {

    /**
     * The only view with a touch listener; every drag coordinate comes from events delivered to
     * it.
     */
    RelativeLayout container;

    /**
     * titleView and hintView are looked up by the same ids that idSlotTwoView and idSlotThreeView
     * hold, so they double as the second and third drop slots.
     */
    TextView titleView;
    TextView wordViewA, wordViewB, wordViewC;
    TextView hintView;

    /**
     * The pair arrays store these ids rather than views, and every use looks the view up again
     * with findViewById.
     */
    int idWordAView, idWordBView, idWordCView;
    int idSlotOneView, idSlotTwoView, idSlotThreeView;

    RelativeLayout.LayoutParams slotLayoutParams;

    /**
     * Holds 1, 2 or 3 for the first, second or third word/slot pair. It is set again on every
     * touch event while no word is dragging, from whichever word's layout box is under the finger,
     * and keeps its last value otherwise.
     */
    int activeSlot = 0;
    // [0] is the word to drag, [1] is the slot it belongs in
    int[] slotIdsFirst, slotIdsSecond, slotIdsThird;

    /**
     * Rebuilt from each pair's word getX/getY at the start of every touch event; only element 0 is
     * ever set.
     */
    Point[] startPointsFirst, startPointsSecond, startPointsThird;

    /**
     * Each holds the word's getX/getY from the last event, with no word dragging, whose touch fell
     * inside that word's box.
     * A drop outside the right slot sends the word back there.
     */
    Point savedPointFirst=null, savedPointSecond=null, savedPointThird=null, savedPointExtra = null;

    /**
     * Once true, that pair's word ignores every further touch, since each drag branch checks this
     * flag first.
     */
    boolean firstPlaced = false, secondPlaced = false, thirdPlaced = false;
    /**
     * True from a press inside the word until the next release; while any is true activeSlot is
     * not reassigned, so a finger sliding over another word still moves the dragged one.
     */
    boolean firstDragging = false, secondDragging = false, thirdDragging = false;
    boolean finished = false;

    /**
     * Extra pixels added on every side of a view's box in hit tests, set from 25 dp in onCreate.
     */
    private int touchMargin;

    Point wordOriginA, wordOriginB, wordOriginC;
    Random random = new Random();
    int wordSetIndex = 0;
    List<Integer> pickedIndices = new ArrayList<Integer>();
    /**
     * Number of sets in onCreate's if chain; pickUniqueIndex draws from 0 to wordSetCount - 1, so
     * the two must agree.
     */
    int wordSetCount = 9;
    int lastIndex = -1;
    int unusedCounter = 0;
    /**
     * Indices already drawn by this activity instance; it starts empty, so a new instance can draw
     * any set again.
     */
    Set<Integer> usedIndices = new HashSet<Integer>();

    /**
     * Draws a random index and records it; on a repeat it draws again by recursion while some
     * index is still free. Once all wordSetCount indices are used, a repeat is returned as is and
     * nothing is recorded. With 9 sets and 8 used, each draw hits the free one with chance 1/9.
     */
    public int pickUniqueIndex() {
        Integer pick = random.nextInt(wordSetCount);
        if (!usedIndices.contains(pick)) {
            usedIndices.add(pick);
        } else if (usedIndices.size() < wordSetCount) {
            return pickUniqueIndex();
        }
        return pick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the listener is attached, since every isPointInsideView call reads it.
        touchMargin = dpToPixels(25);
        setContentView(R.layout.activity_make_statement_with_words);
        container = (RelativeLayout) findViewById(R.id.containre);
        titleView = (TextView) findViewById(R.id.aaa);
        hintView = (TextView) findViewById(R.id.aa);

        wordViewA = (TextView) findViewById(R.id.c);
        wordViewB = (TextView) findViewById(R.id.c1);
        wordViewC = (TextView) findViewById(R.id.c2);

        idWordAView = R.id.c;
        idWordBView = R.id.c1;
        idWordCView = R.id.c2;

        idSlotOneView = R.id.a;
        idSlotTwoView = R.id.aaa;
        idSlotThreeView = R.id.aa;
        // pick a sentence that has not been shown yet
        wordSetIndex = pickUniqueIndex();

        // Each branch writes the three word texts and fills the pair arrays; the pair numbers 1 to
        // 3 only index the arrays, while the slot id a word is paired with fixes its place in the
        // sentence. pickUniqueIndex only returns 0 to 8, so one branch always runs, which the
        // listener relies on because it reads the pair arrays.
        if (wordSetIndex == 0) {
            wordViewA.setText("مهربان");
            wordViewB.setText("سارا");
            wordViewC.setText("است");
            slotIdsFirst = new int[]{idWordAView, idSlotTwoView};//C,aaa
            slotIdsSecond = new int[]{idWordBView, idSlotThreeView};//C1 ,aa
            slotIdsThird = new int[]{idWordCView, idSlotOneView};//C2,a
        }
        else if (wordSetIndex == 1) {
            wordViewA.setText("است");
            wordViewB.setText("حاضر");
            wordViewC.setText("شام");
            slotIdsFirst = new int[]{idWordAView, idSlotOneView};
            slotIdsSecond = new int[]{idWordBView, idSlotTwoView};
            slotIdsThird = new int[]{idWordCView, idSlotThreeView};
        } else if (wordSetIndex == 2) {
            wordViewA.setText("امروز");
            wordViewB.setText("بارید");
            wordViewC.setText("باران");
            slotIdsFirst = new int[]{idWordAView, idSlotThreeView};
            // Here the second pair holds wordViewC and the third holds wordViewB, so a pair number
            // and a word letter need not match.
            slotIdsSecond = new int[]{idWordCView, idSlotTwoView};
            slotIdsThird = new int[]{idWordBView, idSlotOneView};
        } else if (wordSetIndex == 3) {
            wordViewA.setText("مادر");
            wordViewB.setText("غذا");
            wordViewC.setText("می پزد");
            slotIdsFirst = new int[]{idWordBView, idSlotTwoView};
            slotIdsSecond = new int[]{idWordCView, idSlotOneView};
            slotIdsThird = new int[]{idWordAView, idSlotThreeView};
        } else if (wordSetIndex == 4) {
            wordViewA.setText("کشاورزان");
            wordViewB.setText("برنج");
            wordViewC.setText("می کارند");
            slotIdsFirst = new int[]{idWordAView, idSlotThreeView};
            slotIdsSecond = new int[]{idWordBView, idSlotTwoView};
            slotIdsThird = new int[]{idWordCView, idSlotOneView};

        } else if (wordSetIndex == 5) {
            wordViewA.setText("دارد");
            wordViewB.setText("میوه");
            wordViewC.setText("ویتامین");
            slotIdsFirst = new int[]{idWordAView, idSlotOneView};
            slotIdsSecond = new int[]{idWordBView, idSlotThreeView};
            slotIdsThird = new int[]{idWordCView, idSlotTwoView};

        } else if (wordSetIndex == 6) {
            wordViewA.setText("خرگوش");
            wordViewB.setText("خورد");
            wordViewC.setText("هویج");
            slotIdsFirst = new int[]{idWordBView, idSlotOneView};
            slotIdsSecond = new int[]{idWordCView, idSlotTwoView};
            slotIdsThird = new int[]{idWordAView, idSlotThreeView};
        } else if (wordSetIndex == 7) {
            wordViewA.setText("آرام");
            wordViewB.setText("دریا");
            wordViewC.setText("است");
            slotIdsFirst = new int[]{idWordAView, idSlotTwoView};
            slotIdsSecond = new int[]{idWordBView, idSlotThreeView};
            slotIdsThird = new int[]{idWordCView, idSlotOneView};
        } else if (wordSetIndex == 8) {
            wordViewA.setText("پدر");
            wordViewB.setText("غذا");
            wordViewC.setText("می پزد");
            slotIdsFirst = new int[]{idWordAView, idSlotThreeView};
            slotIdsSecond = new int[]{idWordBView, idSlotTwoView};
            slotIdsThird = new int[]{idWordCView, idSlotOneView};
        }

        wordOriginA = new Point(wordViewA.getLeft(), wordViewA.getTop());
        wordOriginB = new Point(wordViewB.getLeft(), wordViewB.getTop());
        wordOriginC = new Point(wordViewC.getLeft(), wordViewC.getTop());

        // Returning true for down, move and up keeps this container receiving the rest of the
        // gesture; any other action returns false.
        container.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                slotLayoutParams = new RelativeLayout.LayoutParams(375, 131);

                // Read before this event moves anything, so these are the positions left by the
                // previous event.
                startPointsFirst = new Point[]{new Point((int) findViewById(slotIdsFirst[0]).getX(), (int) findViewById(slotIdsFirst[0]).getY())};
                startPointsSecond = new Point[]{new Point((int) findViewById(slotIdsSecond[0]).getX(), (int) findViewById(slotIdsSecond[0]).getY())};
                startPointsThird = new Point[]{new Point((int) findViewById(slotIdsThird[0]).getX(), (int) findViewById(slotIdsThird[0]).getY())};

                float x = event.getX();
                float y = event.getY();
                int action = event.getAction();

                // Hit tests use getLeft/getTop, which setX/setY do not change, so a word is
                // grabbed inside its layout box widened by touchMargin, not where it was last
                // drawn.
                if (firstDragging || secondDragging || thirdDragging) {
                    // keep the pair of the word being dragged
                } else if (isPointInsideView(x, y, findViewById(slotIdsFirst[0]))) {
                    activeSlot = 1;
                    // Saved before the down branch moves the word, so it is the spot a failed drop
                    // returns to. Example: word at (100, 200), press at (120, 210):
                    // savedPointFirst becomes (100, 200), the word's top-left jumps to (120, 210),
                    // and a release outside its slot animates it back to (100, 200).
                    savedPointFirst = startPointsFirst[0];
                } else if (isPointInsideView(x, y, findViewById(slotIdsSecond[0]))) {
                    activeSlot = 2;
                    savedPointSecond = startPointsSecond[0];
                } else if (isPointInsideView(x, y, findViewById(slotIdsThird[0]))) {
                    activeSlot = 3;
                    savedPointThird = startPointsThird[0];
                }

                switch (action) {

                    // The three checks are not chained with else, but activeSlot holds one value,
                    // so at most one word starts dragging. The box is checked again because
                    // activeSlot keeps its old value when the press lands outside all three words.
                    case MotionEvent.ACTION_DOWN:

                        if (activeSlot == 1 && !firstPlaced) {
                            if (isPointInsideView(x, y, findViewById(slotIdsFirst[0]))) {
                                TextView wordView = (TextView) findViewById(slotIdsFirst[0]);
                                // The word's top-left corner goes under the finger; it is not
                                // offset by where inside the word the press landed.
                                wordView.setX(x);
                                wordView.setY(y);
                                activeSlot = 1;
                                firstDragging = true;
                            }
                        }
                        if (activeSlot == 2 && !secondPlaced) {
                            if (isPointInsideView(x, y, findViewById(slotIdsSecond[0]))) {
                                TextView wordView = (TextView) findViewById(slotIdsSecond[0]);
                                wordView.setX(x);
                                wordView.setY(y);
                                activeSlot = 2;
                                secondDragging = true;
                            }
                        }
                        if (activeSlot == 3 && !thirdPlaced) {
                            if (isPointInsideView(x, y, findViewById(slotIdsThird[0]))) {
                                TextView wordView = (TextView) findViewById(slotIdsThird[0]);
                                wordView.setX(x);
                                wordView.setY(y);
                                activeSlot = 3;
                                thirdDragging = true;
                            }
                        }
                        break;
                    // A drop counts only inside the target slot's box widened by touchMargin; the
                    // dragging flag is cleared on both outcomes, so the next event may pick a new
                    // pair.
                    case MotionEvent.ACTION_UP:

                        if (activeSlot == 1 && !firstPlaced && firstDragging) {

                            if (isPointInsideView(x, y, findViewById(slotIdsFirst[1]))) {

                                final TextView wordView = (TextView) findViewById(slotIdsFirst[0]);
                                final TextView slotView = (TextView) findViewById(slotIdsFirst[1]);

                                // The word moves to the slot's layout left/top over 600 ms; the
                                // placed flag is set at once rather than when the animation ends,
                                // so touches on the word are ignored from this moment.
                                ViewPropertyAnimator.animate(wordView).setDuration(600L);
                                ViewPropertyAnimator.animate(wordView).x(slotView.getLeft()).y(slotView.getTop());

                                wordView.setBackground(null);
                                firstPlaced = true;
                                firstDragging = false;

                            } else {
                                TextView wordView = (TextView) findViewById(slotIdsFirst[0]);
                                // savedPointFirst is set here, because firstDragging only becomes
                                // true on a press inside the first word, and such a press always
                                // passes through the selection step that stores the point.
                                ViewPropertyAnimator.animate(wordView).x(savedPointFirst.x).y(savedPointFirst.y);
                                firstDragging = false;
                            }
                        } else if (activeSlot == 2 && !secondPlaced && secondDragging) {
                            if (isPointInsideView(x, y, findViewById(slotIdsSecond[1]))) {
                                final TextView wordView = (TextView) findViewById(slotIdsSecond[0]);
                                final TextView slotView = (TextView) findViewById(slotIdsSecond[1]);
                                Log.e("Up  ", "" + findViewById(slotIdsSecond[1]));
                                ViewPropertyAnimator.animate(wordView).setDuration(600L);
                                ViewPropertyAnimator.animate(wordView).x(slotView.getLeft()).y(slotView.getTop());

                                secondPlaced = true;
                                secondDragging = false;
                                wordView.setBackground(null);

                            } else {
                                TextView wordView = (TextView) findViewById(slotIdsSecond[0]);
                                ViewPropertyAnimator.animate(wordView).x(savedPointSecond.x).y(savedPointSecond.y);
                                secondDragging = false;
                            }
                        } else if (activeSlot == 3 && !thirdPlaced && thirdDragging) {
                            if (isPointInsideView(x, y, findViewById(slotIdsThird[1]))) {

                                final TextView wordView = (TextView) findViewById(slotIdsThird[0]);
                                final TextView slotView = (TextView) findViewById(slotIdsThird[1]);

                                ViewPropertyAnimator.animate(wordView).setDuration(600L);
                                ViewPropertyAnimator.animate(wordView).x(slotView.getLeft()).y(slotView.getTop());

                                thirdPlaced = true;
                                thirdDragging = false;
                                wordView.setBackground(null);

                            } else {
                                TextView wordView = (TextView) findViewById(slotIdsThird[0]);
                                ViewPropertyAnimator.animate(wordView).x(savedPointThird.x).y(savedPointThird.y);
                                thirdDragging = false;
                            }
                        }

                        break;
                    // A move repositions the word only for a pair that is dragging and not yet
                    // placed; with no drag the event is still consumed.
                    case MotionEvent.ACTION_MOVE:
                        if (activeSlot == 1 && !firstPlaced && firstDragging) {
                            TextView wordView = (TextView) findViewById(slotIdsFirst[0]);
                            wordView.setX(x);
                            wordView.setY(y);
                        }
                        if (activeSlot == 2 && !secondPlaced && secondDragging) {
                            TextView wordView = (TextView) findViewById(slotIdsSecond[0]);
                            wordView.setX(x);
                            wordView.setY(y);
                        }
                        if (activeSlot == 3 && !thirdPlaced && thirdDragging) {
                            TextView wordView = (TextView) findViewById(slotIdsThird[0]);
                            wordView.setX(x);
                            wordView.setY(y);
                        }
                        break;
                    // Other actions fall through here without touching any flag, so a dragging
                    // word stays marked as dragging.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Converts density-independent pixels to screen pixels, e.g. 25 dp at density 2.0 gives 50;
     * the cast drops any fraction.
     */
    private int dpToPixels(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * Tests the point against the view's layout box grown by touchMargin on each side, with strict
     * bounds. Example: left 100, width 200 and margin 50 accept x strictly between 50 and 350, so
     * a point exactly on 50 or 350 is outside. The Log line repeats the same test just to record a
     * hit.
     */
    public boolean isPointInsideView(float x, float y, View view)
    {
        float location_X = view.getLeft();
        float location_Y = view.getTop();
        int view_H = view.getHeight();
        int view_W = view.getWidth();
        if((x > location_X-touchMargin && x < (location_X + view_W)+touchMargin) && (y > location_Y-touchMargin && y < (location_Y + view_H)+touchMargin))
            Log.i("in touch222 ","insideeeeee");
        return ((x > location_X-touchMargin && x < (location_X + view_W)+touchMargin) && (y > location_Y-touchMargin && y < (location_Y + view_H)+touchMargin));
    }

    /**
     * Inflates the menu resource; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.make_statement_with_word, menu);
        return true;
    }

}
