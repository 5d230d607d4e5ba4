/*
 * Runs a drag-and-drop matching game over twelve numbered groups, reading and writing all of its
 * state on the FillTableWithWords activity it was built with. In each group's cell array, index 0
 * is the draggable piece and indexes 1 and 2 are its two drop targets. Groups work in pairs (0-1,
 * 2-3 and so on) that share two targetFilled flags. A gesture goes DOWN, MOVE, UP: DOWN claims at
 * most one unplaced piece, MOVE keeps it centred under the finger, and UP either animates it onto
 * a free target with a word sound or sends it back home. Once all twelve pieces are placed, UP
 * calls startRound.
 */
package com.Eldalin.learnalphabet;

import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * Touch listener whose only state is the activity reference. The draggingGroupN, placedGroupN and
 * targetFilledN flags it tests and sets all live on that activity, so any other code that changes
 * them changes what the next event does here. The dragging flags are kept so that at most one is
 * true. DOWN sets one only when all twelve are false. UP clears it either when the piece is placed
 * or when the piece is sent home.
 */
class FillTableWithWords$22 implements View.OnTouchListener {

    /**
     * Keeps a reference to the activity, not a copy, so every event sees the activity's current
     * views, flags and home coordinates.
     */
    FillTableWithWords$22(FillTableWithWords activity) {
        wordTable = activity;
    }

    /**
     * One call handles one motion event. DOWN may start a drag, MOVE moves the dragged piece, and
     * UP either places it on a free target or sends it home. The home points are rebuilt from the
     * wordCellNX/NY fields on every call, so a change to them takes effect on the next event.
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Home position of each group's draggable piece, used to send a wrongly dropped piece back
        wordTable.pointGroup0 = (new Point[]{new Point(wordTable.wordCell0X, wordTable.wordCell0Y)});
        // Each array has one element, read as index 0 only in the return-home branches of
        // ACTION_UP; DOWN and MOVE build the arrays but never read them. The int fields are copied
        // into the Point, so a change to wordCellNX made later in this same call would not move a
        // point already built.
        wordTable.pointGroup1 = (new Point[]{new Point(wordTable.wordCell1X, wordTable.wordCell1Y)});
        wordTable.pointGroup2 = (new Point[]{new Point(wordTable.wordCell2X, wordTable.wordCell2Y)});
        wordTable.pointGroup3 = (new Point[]{new Point(wordTable.wordCell3X, wordTable.wordCell3Y)});
        wordTable.pointGroup4 = (new Point[]{new Point(wordTable.wordCell4X, wordTable.wordCell4Y)});
        wordTable.pointGroup5 = (new Point[]{new Point(wordTable.wordCell5X, wordTable.wordCell5Y)});
        wordTable.pointGroup6 = (new Point[]{new Point(wordTable.wordCell6X, wordTable.wordCell6Y)});
        wordTable.pointGroup7 = (new Point[]{new Point(wordTable.wordCell7X, wordTable.wordCell7Y)});
        wordTable.pointGroup8 = (new Point[]{new Point(wordTable.wordCell8X, wordTable.wordCell8Y)});
        wordTable.pointGroup9 = (new Point[]{new Point(wordTable.wordCell9X, wordTable.wordCell9Y)});
        wordTable.pointGroup10 = (new Point[]{new Point(wordTable.wordCell10X, wordTable.wordCell10Y)});
        wordTable.pointGroup11 = (new Point[]{new Point(wordTable.wordCell11X, wordTable.wordCell11Y)});
        // getAction returns the full action value including pointer index bits, not the masked
        // action. A one-finger gesture gives plain ACTION_DOWN, ACTION_MOVE and ACTION_UP and
        // reaches the cases below. A second finger's pointer-down or pointer-up, and
        // ACTION_CANCEL, match no case and fall to default. ACTION_MOVE carries no index bits, so
        // it still matches while two fingers are down, and getX then reads the first pointer.
        int action = event.getAction();
        // x and y are in the coordinate space of v, the view this listener is attached to. The
        // same pair feeds both the isTouchInside hit tests and the new position of the dragged
        // piece.
        float x = event.getX();
        float y = event.getY();

        // Only three actions are handled, and each handled case ends in break and returns true.
        // Returning true from DOWN keeps the rest of the gesture coming to this listener, even
        // when no block in the case did anything, for example when the touch began on empty space.
        switch (action) {
            // Each MOVE block needs three things: its own draggingGroupN true, the other eleven
            // dragging flags false, and its placedGroupN false. Because at most one dragging flag
            // is true, at most one of the twelve independent ifs runs. With none set, the event is
            // still consumed but nothing moves.
            case MotionEvent.ACTION_MOVE: {
            /*GroupPair 0***********************************************************************************************/
                if (!wordTable.placedGroup0 && wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // Reached only while group 0's piece is held. The piece is re-centred from
                    // scratch on every MOVE, so it follows the finger exactly and keeps no memory
                    // of where on the piece it was first grabbed.
                    Log.i("in touch ", "action Move1");
                    // View.setX and View.setY exist only from API 11 (HONEYCOMB). Older devices
                    // take the ViewHelper branch with the same arguments.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        // getWidth and getHeight return ints, so the halves are integer divisions
                        // done before the float subtraction. For example, width 81 and x 200.0
                        // give 81/2 = 40 and a left edge of 160.0, so the odd pixel falls to the
                        // right of the finger. Height is handled the same way for y.
                        ViewHelper.setX(wordTable.cellGroup0[0], x - wordTable.cellGroup0[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup0[0], y - wordTable.cellGroup0[0].getHeight() / 2);
                    } else {
                        // Same arguments as the ViewHelper branch, through the framework setters.
                        // setX and setY place the piece by changing its translation from its
                        // layout position, so its layout left and top stay where the parent put
                        // them.
                        wordTable.cellGroup0[0].setX(x - wordTable.cellGroup0[0].getWidth() / 2);
                        wordTable.cellGroup0[0].setY(y - wordTable.cellGroup0[0].getHeight() / 2);
                    }
                }
             /*GroupPair 1***********************************************************************************************/
                if (!wordTable.placedGroup1 && !wordTable.draggingGroup0 && wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // Same guard as group 0 with the roles swapped: draggingGroup1 true and the
                    // other eleven false. Only cellGroup1[0] is moved. The targets cellGroup1[1]
                    // and cellGroup1[2] are never repositioned anywhere in this listener.
                    Log.i("in touch ", "secondpair[0] moving");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup1[0], x - wordTable.cellGroup1[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup1[0], y - wordTable.cellGroup1[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup1[0].setX(x - wordTable.cellGroup1[0].getWidth() / 2);
                        wordTable.cellGroup1[0].setY(y - wordTable.cellGroup1[0].getHeight() / 2);
                    }
                }
            /*GroupPair 2***********************************************************************************************/
                if (!wordTable.placedGroup2 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // These ifs are not chained with else, so every MOVE evaluates all twelve
                    // guards. Each guard names all twelve dragging flags, so a thirteenth group
                    // would need new terms in every guard here, in DOWN and in the return-home
                    // chain of UP.
                    Log.i("in touch ", "action Move3");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup2[0], x - wordTable.cellGroup2[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup2[0], y - wordTable.cellGroup2[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup2[0].setX(x - wordTable.cellGroup2[0].getWidth() / 2);
                        wordTable.cellGroup2[0].setY(y - wordTable.cellGroup2[0].getHeight() / 2);
                    }
                }
            /*GroupPair 3***********************************************************************************************/
                if (!wordTable.placedGroup3 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // placedGroup3 true blocks movement. Nothing in this listener ever sets
                    // placedGroup3 back to false, so a placed piece stays where its placement
                    // animation left it unless other code resets the flag.
                    Log.i("in touch ", "action Move4");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup3[0], x - wordTable.cellGroup3[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup3[0], y - wordTable.cellGroup3[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup3[0].setX(x - wordTable.cellGroup3[0].getWidth() / 2);
                        wordTable.cellGroup3[0].setY(y - wordTable.cellGroup3[0].getHeight() / 2);
                    }
                }
            /*GroupPair 4***********************************************************************************************/
                if (!wordTable.placedGroup4 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // Group 4 is the first piece of the 4-5 pair. While a piece is being dragged
                    // the pairing plays no part; it only matters on release in ACTION_UP, where
                    // the two pieces compete for the same two target flags.
                    Log.i("in touch ", "action Move5");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup4[0], x - wordTable.cellGroup4[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup4[0], y - wordTable.cellGroup4[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup4[0].setX(x - wordTable.cellGroup4[0].getWidth() / 2);
                        wordTable.cellGroup4[0].setY(y - wordTable.cellGroup4[0].getHeight() / 2);
                    }
                }
            /*GroupPair 5***********************************************************************************************/
                if (!wordTable.placedGroup5 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // Dragging writes only the piece's position and never wordCell5X or
                    // wordCell5Y. As a result, a return in ACTION_UP goes to the home built from
                    // those fields, not to where the drag began if the two differ.
                    Log.i("in touch ", "action Move6");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup5[0], x - wordTable.cellGroup5[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup5[0], y - wordTable.cellGroup5[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup5[0].setX(x - wordTable.cellGroup5[0].getWidth() / 2);
                        wordTable.cellGroup5[0].setY(y - wordTable.cellGroup5[0].getHeight() / 2);
                    }
                }
            /*GroupPair 6***********************************************************************************************/
                if (!wordTable.placedGroup6 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // Group 6's piece moves only while draggingGroup6 is the single dragging flag
                    // set; this block and the eleven others form the whole of the MOVE handling.
                    Log.i("in touch ", "action Move7");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup6[0], x - wordTable.cellGroup6[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup6[0], y - wordTable.cellGroup6[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup6[0].setX(x - wordTable.cellGroup6[0].getWidth() / 2);
                        wordTable.cellGroup6[0].setY(y - wordTable.cellGroup6[0].getHeight() / 2);
                    }
                }
            /*GroupPair 7***********************************************************************************************/
                if (!wordTable.placedGroup7 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // As in every MOVE block, the version test is repeated per group, and both
                    // branches receive the same centred coordinates computed from the current
                    // event.
                    Log.i("in touch ", "action Move8");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup7[0], x - wordTable.cellGroup7[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup7[0], y - wordTable.cellGroup7[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup7[0].setX(x - wordTable.cellGroup7[0].getWidth() / 2);
                        wordTable.cellGroup7[0].setY(y - wordTable.cellGroup7[0].getHeight() / 2);
                    }
                }
                /*GroupPair 8***********************************************************************************************/
                if (!wordTable.placedGroup8 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // Groups 8 and 9 share targetFilled8 and targetFilled9 when released, but
                    // while moving neither affects the other; only the held piece's own flag is
                    // consulted.
                    Log.i("in touch ", "action Move9");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup8[0], x - wordTable.cellGroup8[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup8[0], y - wordTable.cellGroup8[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup8[0].setX(x - wordTable.cellGroup8[0].getWidth() / 2);
                        wordTable.cellGroup8[0].setY(y - wordTable.cellGroup8[0].getHeight() / 2);
                    }
                }
                /*GroupPair 9***********************************************************************************************/
                if (!wordTable.placedGroup9 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // Group 9's piece is centred under the finger with the same integer halving of
                    // width and height as every other group.
                    Log.i("in touch ", "action Move10");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup9[0], x - wordTable.cellGroup9[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup9[0], y - wordTable.cellGroup9[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup9[0].setX(x - wordTable.cellGroup9[0].getWidth() / 2);
                        wordTable.cellGroup9[0].setY(y - wordTable.cellGroup9[0].getHeight() / 2);
                    }
                }
                /*GroupPair 10***********************************************************************************************/
                if (!wordTable.placedGroup10 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // Group 10 moves exactly as group 0 does. The pre-Honeycomb helper and the
                    // framework setters receive identical values.
                    Log.i("in touch ", "action Move11");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup10[0], x - wordTable.cellGroup10[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup10[0], y - wordTable.cellGroup10[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup10[0].setX(x - wordTable.cellGroup10[0].getWidth() / 2);
                        wordTable.cellGroup10[0].setY(y - wordTable.cellGroup10[0].getHeight() / 2);
                    }
                }
                /*GroupPair 11***********************************************************************************************/
                if (!wordTable.placedGroup11 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && wordTable.draggingGroup11
                        ) {
                    // Last MOVE block. A piece stops following the finger on its first MOVE after
                    // UP has cleared its dragging flag or marked it placed.
                    Log.i("in touch ", "action Move12");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup11[0], x - wordTable.cellGroup11[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup11[0], y - wordTable.cellGroup11[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup11[0].setX(x - wordTable.cellGroup11[0].getWidth() / 2);
                        wordTable.cellGroup11[0].setY(y - wordTable.cellGroup11[0].getHeight() / 2);
                    }
                }
                // Reached whether or not a block ran; the MOVE event still returns true below.
                break;
            }
            // DOWN picks up at most one piece. Each block needs three things: its group unplaced,
            // all twelve dragging flags false, and the touch inside the group's piece. The first
            // block that passes sets its flag, which makes the all-false test fail for every later
            // block in the same call. When pieces overlap under the finger, the lower-numbered
            // group wins. For example, a touch inside both piece 3 and piece 7 claims group 3.
            case MotionEvent.ACTION_DOWN: {
                // Group 0 is tested first, so it has priority over every other group when pieces
                // overlap. A piece already placed cannot be picked up again here.
                if (!wordTable.placedGroup0 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup0[0])
                        ) {
                    Log.i("in touch ", "action Down1");
                    // The flag is set before the piece moves. From here on, MOVE and UP act on
                    // this flag alone, not on where the finger is, so group 0 owns the rest of the
                    // gesture.
                    wordTable.draggingGroup0 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        // The piece jumps so that its centre sits under the finger. For example, a
                        // piece 100 by 60 touched at (250, 400) gets its top-left at (200.0,
                        // 370.0).
                        ViewHelper.setX(wordTable.cellGroup0[0], x - wordTable.cellGroup0[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup0[0], y - wordTable.cellGroup0[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup0[0].setX(x - wordTable.cellGroup0[0].getWidth() / 2);
                        wordTable.cellGroup0[0].setY(y - wordTable.cellGroup0[0].getHeight() / 2);
                    }
                }
                /*GroupPair 1***********************************************************************************************/
                if (!wordTable.placedGroup1 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup1[0])
                        ) {
                    // Group 1 reaches this point only if group 0 did not claim the touch. If it
                    // had, group 0's block would have set draggingGroup0 and made this guard
                    // false.
                    Log.i("in touch ", "secondpair[0] selected");
                    wordTable.draggingGroup1 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup1[0], x - wordTable.cellGroup1[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup1[0], y - wordTable.cellGroup1[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup1[0].setX(x - wordTable.cellGroup1[0].getWidth() / 2);
                        wordTable.cellGroup1[0].setY(y - wordTable.cellGroup1[0].getHeight() / 2);
                    }
                }
                 /*GroupPair 2***********************************************************************************************/
                if (!wordTable.placedGroup2 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup2[0])
                        ) {
                    // The DOWN log messages count groups from one, so this message is written for
                    // group 2.
                    Log.i("in touch ", "action Down3");
                    wordTable.draggingGroup2 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup2[0], x - wordTable.cellGroup2[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup2[0], y - wordTable.cellGroup2[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup2[0].setX(x - wordTable.cellGroup2[0].getWidth() / 2);
                        wordTable.cellGroup2[0].setY(y - wordTable.cellGroup2[0].getHeight() / 2);
                    }
                }
                 /*GroupPair 3***********************************************************************************************/
                if (!wordTable.placedGroup3 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup3[0])
                        ) {
                    // Group 3 writes no log on pickup. Otherwise the block matches the others: it
                    // sets the flag, then centres cellGroup3[0] under the finger.
                    wordTable.draggingGroup3 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup3[0], x - wordTable.cellGroup3[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup3[0], y - wordTable.cellGroup3[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup3[0].setX(x - wordTable.cellGroup3[0].getWidth() / 2);
                        wordTable.cellGroup3[0].setY(y - wordTable.cellGroup3[0].getHeight() / 2);
                    }
                }

            /*GroupPair 4***********************************************************************************************/
                if (!wordTable.placedGroup4 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup4[0])
                        ) {
                    // A touch inside an already placed piece 4 fails this guard and picks nothing
                    // up here. The same touch can still reach a later group whose unplaced piece
                    // is also under the finger.
                    wordTable.draggingGroup4 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup4[0], x - wordTable.cellGroup4[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup4[0], y - wordTable.cellGroup4[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup4[0].setX(x - wordTable.cellGroup4[0].getWidth() / 2);
                        wordTable.cellGroup4[0].setY(y - wordTable.cellGroup4[0].getHeight() / 2);
                    }
                }
                  /*GroupPair 5***********************************************************************************************/
                if (!wordTable.placedGroup5 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup5[0])
                        ) {
                    // Group 5's pickup uses only its own placed flag and the shared all-false
                    // dragging test. Its partner group 4 plays no part until release.
                    wordTable.draggingGroup5 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup5[0], x - wordTable.cellGroup5[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup5[0], y - wordTable.cellGroup5[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup5[0].setX(x - wordTable.cellGroup5[0].getWidth() / 2);
                        wordTable.cellGroup5[0].setY(y - wordTable.cellGroup5[0].getHeight() / 2);
                    }
                }

                  /*GroupPair 6***********************************************************************************************/
                if (!wordTable.placedGroup6 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup6[0])
                        ) {
                    Log.i("in touch ", "action Down7");
                    // Group 6 pairs with group 7 for targets, but pickup depends only on
                    // placedGroup6, the dragging flags and the hit test on cellGroup6[0].
                    wordTable.draggingGroup6 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup6[0], x - wordTable.cellGroup6[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup6[0], y - wordTable.cellGroup6[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup6[0].setX(x - wordTable.cellGroup6[0].getWidth() / 2);
                        wordTable.cellGroup6[0].setY(y - wordTable.cellGroup6[0].getHeight() / 2);
                    }
                }
                 /*GroupPair 7***********************************************************************************************/
                if (!wordTable.placedGroup7 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup7[0])
                        ) {
                    Log.i("in touch ", "action Down8");
                    // Group 7 can be claimed only if groups 0 to 6 were all skipped, whether
                    // because they were placed or because their pieces were not under the finger.
                    wordTable.draggingGroup7 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup7[0], x - wordTable.cellGroup7[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup7[0], y - wordTable.cellGroup7[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup7[0].setX(x - wordTable.cellGroup7[0].getWidth() / 2);
                        wordTable.cellGroup7[0].setY(y - wordTable.cellGroup7[0].getHeight() / 2);
                    }
                }
              /*GroupPair 8***********************************************************************************************/
                if (!wordTable.placedGroup8 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup8[0])
                        ) {
                    Log.i("in touch ", "action Down9");
                    // Group 8's pickup sets draggingGroup8. From now until UP, the group 8 MOVE
                    // block is the only one whose guard can pass.
                    wordTable.draggingGroup8 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup8[0], x - wordTable.cellGroup8[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup8[0], y - wordTable.cellGroup8[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup8[0].setX(x - wordTable.cellGroup8[0].getWidth() / 2);
                        wordTable.cellGroup8[0].setY(y - wordTable.cellGroup8[0].getHeight() / 2);
                    }
                }
              /*GroupPair 9***********************************************************************************************/
                if (!wordTable.placedGroup9 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup9[0])
                        ) {
                    Log.e("point", "point in 10");
                    // Group 9's pickup logs at error level rather than info. The flag and the
                    // centring work as in every other group.
                    wordTable.draggingGroup9 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup9[0], x - wordTable.cellGroup9[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup9[0], y - wordTable.cellGroup9[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup9[0].setX(x - wordTable.cellGroup9[0].getWidth() / 2);
                        wordTable.cellGroup9[0].setY(y - wordTable.cellGroup9[0].getHeight() / 2);
                    }
                }
              /*GroupPair 10***********************************************************************************************/
                if (!wordTable.placedGroup10 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup10[0])
                        ) {
                    Log.i("in touch ", "action Down11");
                    // If no block matches, for example a touch on empty space or on a target cell,
                    // the case still returns true. Later MOVE and UP events of the gesture still
                    // arrive, but they find no dragging flag set and do nothing.
                    wordTable.draggingGroup10 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup10[0], x - wordTable.cellGroup10[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup10[0], y - wordTable.cellGroup10[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup10[0].setX(x - wordTable.cellGroup10[0].getWidth() / 2);
                        wordTable.cellGroup10[0].setY(y - wordTable.cellGroup10[0].getHeight() / 2);
                    }
                }
          /*GroupPair 11***********************************************************************************************/
                if (!wordTable.placedGroup11 && !wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 && !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        && wordTable.isTouchInside(x, y, wordTable.cellGroup11[0])
                        ) {
                    Log.i("in touch ", "action Down12");
                    // Group 11 is tried last. It gets the touch only if no piece of groups 0 to 10
                    // is both unplaced and under the finger.
                    wordTable.draggingGroup11 = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ViewHelper.setX(wordTable.cellGroup11[0], x - wordTable.cellGroup11[0].getWidth() / 2);
                        ViewHelper.setY(wordTable.cellGroup11[0], y - wordTable.cellGroup11[0].getHeight() / 2);
                    } else {
                        wordTable.cellGroup11[0].setX(x - wordTable.cellGroup11[0].getWidth() / 2);
                        wordTable.cellGroup11[0].setY(y - wordTable.cellGroup11[0].getHeight() / 2);
                    }
                }
                // DOWN returns true whether or not a piece was claimed.
                break;
            }
            // UP runs in three stages. First it tries to place the held piece on one of its
            // group's two targets. Then it checks for a finished round. Finally it sends a
            // still-held piece home. Placement runs first, so a piece placed in this event already
            // has its dragging flag cleared and is not sent home. A piece released outside both
            // targets, or over a target whose flag is already set, keeps its flag and is sent
            // home.
            case MotionEvent.ACTION_UP: {
/*GroupPair 0***********************************************************************************************/
                if (!wordTable.placedGroup0 && wordTable.draggingGroup0 && wordTable.isTouchInside(x, y, wordTable.cellGroup0[1]) && !wordTable.targetFilled0) {
                    // Group 0 pairs with group 1: the index 1 target of either piece uses
                    // targetFilled0, and the index 2 target uses targetFilled1. Because the flag
                    // is set first, once either piece of the pair lands on an index 1 target, the
                    // other piece can no longer land on its own index 1 target.
                    wordTable.targetFilled0 = true;
                    int[] pos = new int[2];
                    // getLocationOnScreen fills pos with the target's left and top in screen
                    // pixels, measured from the screen's top-left corner, with pos[0] as x and
                    // pos[1] as y.
                    wordTable.cellGroup0[1].getLocationOnScreen(pos);
                    // The landing x is a quarter of the target's width in from its left edge,
                    // using integer division. For example, a target at screen x 300 with width 122
                    // gives 122/4 = 30, so deltaX is 330.0; subtracting 0 leaves it unchanged. The
                    // landing y is the target's top, pos[1].
                    float deltaX = pos[0] + wordTable.cellGroup0[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    // The duration is set on the piece's animator in a call of its own, before the
                    // x and y targets are queued. NineOldAndroids returns the same animator for a
                    // given view, so the move onto the target lasts 1000 ms.
                    ViewPropertyAnimator.animate(wordTable.cellGroup0[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup0[0]).x(deltaX).y(deltaY);
                    // These two flags decide the rest of the event. placedGroup0 stops the index 2
                    // block below and keeps the piece out of DOWN and MOVE. Clearing
                    // draggingGroup0 keeps the return-home chain from sending the piece back.
                    wordTable.placedGroup0 = true;
                    wordTable.draggingGroup0 = false;
                    // setBackground exists only from API 16 (JELLY_BEAN), so earlier devices clear
                    // the background through setBackgroundDrawable. Passing null leaves the placed
                    // piece with no background drawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup0[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup0[0].setBackground(null);

                    // This branch alone waits 2000 ms since lastEventTime; every other sound
                    // branch in this listener waits 4000 ms. For example, with lastEventTime 10000
                    // and a drop at 12500, a placement here plays a sound and sets lastEventTime
                    // to 12500. The same drop in any other branch would stay silent.
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 2000) {
                        // One timestamp gates every sound in this listener, placements and returns
                        // of all twelve groups alike. Any sound therefore holds off all the others
                        // until its wait has passed. The placement itself is never delayed: the
                        // flags and animation above are already done.
                        wordTable.lastEventTime = System.currentTimeMillis();
                        // The word sound is chosen uniformly: nextInt(length) gives an index from
                        // 0 to length - 1, and an empty wordSoundIds makes nextInt throw
                        // IllegalArgumentException. load returns a new sound ID on each call. That
                        // ID replaces the previous one in soundIds[1], so soundIds needs at least
                        // two slots.
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        // The sample is not loaded yet, so this play is silent; the pool's load
                        // listener plays it once, at normal speed, when loading completes.
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                // Index 2 target of group 0, guarded by targetFilled1. The !placedGroup0 test
                // fails whenever the index 1 block above has just placed the piece. A release over
                // both targets at once therefore fills only the index 1 target.
                if (!wordTable.placedGroup0 && wordTable.draggingGroup0 && wordTable.isTouchInside(x, y, wordTable.cellGroup0[2]) && !wordTable.targetFilled1) {
                    wordTable.targetFilled1 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup0[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup0[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup0[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup0[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup0 = true;
                    wordTable.draggingGroup0 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup0[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup0[0].setBackground(null);

                    // From here on, each sound needs 4000 ms. For example, lastEventTime 10000
                    // lets the next sound play at 14000 or later, while a drop at 13999 is still
                    // placed but silent.
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 1***********************************************************************************************/
                if (!wordTable.placedGroup1 && wordTable.draggingGroup1) {
                    // Group 1 tests placedGroup1 and draggingGroup1 around both of its
                    // targets. Its first target uses targetFilled0, the same flag group 0 sets
                    // when dropped on cellGroup0[1].
                    if (wordTable.isTouchInside(x, y, wordTable.cellGroup1[1]) && !wordTable.targetFilled0) {
                        // A piece of this pair dropped on an index 1 target after the other piece
                        // has taken that slot finds targetFilled0 set. It is not placed, and it
                        // goes home through the chain below.
                        wordTable.targetFilled0 = true;
                        int[] pos = new int[2];
                        wordTable.cellGroup1[1].getLocationOnScreen(pos);
                        float deltaX = pos[0] + wordTable.cellGroup1[1].getWidth() / 4 - 0;
                        float deltaY = pos[1] - 0;
                        ViewPropertyAnimator.animate(wordTable.cellGroup1[0]).setDuration(1000);
                        ViewPropertyAnimator.animate(wordTable.cellGroup1[0]).x(deltaX).y(deltaY);
                        wordTable.placedGroup1 = true;
                        wordTable.draggingGroup1 = false;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                            wordTable.cellGroup1[0].setBackgroundDrawable(null);
                        else wordTable.cellGroup1[0].setBackground(null);

                        if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                            wordTable.lastEventTime = System.currentTimeMillis();
                            wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                            wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                        }
                    }
                    // The outer if no longer guarantees an unplaced piece here, because the block
                    // above may have just set placedGroup1. So placedGroup1 is tested again.
                    // Without this test, one release over both targets would set both
                    // targetFilled0 and targetFilled1 for a single piece.
                    if (!wordTable.placedGroup1 && wordTable.isTouchInside(x, y, wordTable.cellGroup1[2]) && !wordTable.targetFilled1) {
                        wordTable.targetFilled1 = true;
                        int[] pos = new int[2];
                        wordTable.cellGroup1[2].getLocationOnScreen(pos);
                        float deltaX = pos[0] + wordTable.cellGroup1[2].getWidth() / 4 - 0;
                        float deltaY = pos[1] - 0;
                        ViewPropertyAnimator.animate(wordTable.cellGroup1[0]).setDuration(1000);
                        ViewPropertyAnimator.animate(wordTable.cellGroup1[0]).x(deltaX).y(deltaY);
                        wordTable.placedGroup1 = true;
                        wordTable.draggingGroup1 = false;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                            wordTable.cellGroup1[0].setBackgroundDrawable(null);
                        else wordTable.cellGroup1[0].setBackground(null);

                        if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                            wordTable.lastEventTime = System.currentTimeMillis();
                            wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                            wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                        }
                    }
                }

/*GroupPair 2***********************************************************************************************/
                if (!wordTable.placedGroup2 && wordTable.draggingGroup2 && wordTable.isTouchInside(x, y, wordTable.cellGroup2[1]) && !wordTable.targetFilled2) {
                    // Groups 2 and 3 form the next pair: index 1 targets share targetFilled2 and
                    // index 2 targets share targetFilled3. Only cellGroup2[0] is animated; the
                    // target view stays where it is.
                    wordTable.targetFilled2 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup2[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup2[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup2[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup2[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup2 = true;
                    wordTable.draggingGroup2 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup2[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup2[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup2 && wordTable.draggingGroup2 && wordTable.isTouchInside(x, y, wordTable.cellGroup2[2]) && !wordTable.targetFilled3) {
                    // Index 2 target of group 2. If the release is over both of group 2's targets,
                    // the index 1 block wins because it runs first and sets placedGroup2.
                    wordTable.targetFilled3 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup2[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup2[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup2[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup2[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup2 = true;
                    wordTable.draggingGroup2 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup2[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup2[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 3***********************************************************************************************/
                if (!wordTable.placedGroup3 && wordTable.draggingGroup3 && wordTable.isTouchInside(x, y, wordTable.cellGroup3[1]) && !wordTable.targetFilled2) {
                    // Group 3 checks targetFilled2, the same flag group 2 sets on its index 1
                    // target. Pieces 2 and 3 compete for that slot, and whichever is dropped there
                    // first is placed.
                    wordTable.targetFilled2 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup3[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup3[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup3[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup3[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup3 = true;
                    wordTable.draggingGroup3 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup3[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup3[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup3 && wordTable.draggingGroup3 && wordTable.isTouchInside(x, y, wordTable.cellGroup3[2]) && !wordTable.targetFilled3) {
                    // Group 3's index 2 target competes with group 2's through targetFilled3.
                    // Nothing in this listener sets any targetFilled flag back to false, so a
                    // taken slot stays taken unless other code clears it.
                    wordTable.targetFilled3 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup3[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup3[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup3[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup3[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup3 = true;
                    wordTable.draggingGroup3 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup3[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup3[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 4***********************************************************************************************/
                if (!wordTable.placedGroup4 && wordTable.draggingGroup4 && wordTable.isTouchInside(x, y, wordTable.cellGroup4[1]) && !wordTable.targetFilled4) {
                    // Pair 4 and 5 uses targetFilled4 for the index 1 targets and targetFilled5
                    // for the index 2 targets.
                    wordTable.targetFilled4 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup4[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup4[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup4[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup4[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup4 = true;
                    wordTable.draggingGroup4 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup4[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup4[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup4 && wordTable.draggingGroup4 && wordTable.isTouchInside(x, y, wordTable.cellGroup4[2]) && !wordTable.targetFilled5) {
                    // Group 4's index 2 target. It is reached only when the index 1 block did not
                    // place the piece, because its target was taken or the finger was not over it.
                    wordTable.targetFilled5 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup4[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup4[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup4[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup4[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup4 = true;
                    wordTable.draggingGroup4 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup4[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup4[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 5***********************************************************************************************/
                if (!wordTable.placedGroup5 && wordTable.draggingGroup5 && wordTable.isTouchInside(x, y, wordTable.cellGroup5[1]) && !wordTable.targetFilled4) {
                    // Group 5 tests targetFilled4, which group 4's index 1 placement also sets. If
                    // piece 4 took that slot first, piece 5 can only land on its index 2 target.
                    wordTable.targetFilled4 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup5[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup5[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup5[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup5[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup5 = true;
                    wordTable.draggingGroup5 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup5[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup5[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup5 && wordTable.draggingGroup5 && wordTable.isTouchInside(x, y, wordTable.cellGroup5[2]) && !wordTable.targetFilled5) {
                    // Group 5's index 2 target. Released over a taken target, the piece keeps
                    // draggingGroup5 and the chain below animates it home.
                    wordTable.targetFilled5 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup5[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup5[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup5[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup5[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup5 = true;
                    wordTable.draggingGroup5 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup5[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup5[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 6***********************************************************************************************/
                if (!wordTable.placedGroup6 && wordTable.draggingGroup6 && wordTable.isTouchInside(x, y, wordTable.cellGroup6[1]) && !wordTable.targetFilled6) {
                    // Pair 6 and 7 uses targetFilled6 for the index 1 targets and targetFilled7
                    // for the index 2 targets.
                    wordTable.targetFilled6 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup6[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup6[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup6[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup6[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup6 = true;
                    wordTable.draggingGroup6 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup6[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup6[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup6 && wordTable.draggingGroup6 && wordTable.isTouchInside(x, y, wordTable.cellGroup6[2]) && !wordTable.targetFilled7) {
                    // For example, if group 7 already holds targetFilled6, a release of piece 6
                    // over both of its targets fails the index 1 block and, with targetFilled7
                    // clear, is placed here instead.
                    wordTable.targetFilled7 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup6[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup6[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup6[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup6[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup6 = true;
                    wordTable.draggingGroup6 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup6[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup6[0].setBackground(null);

                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 7***********************************************************************************************/
                if (!wordTable.placedGroup7 && wordTable.draggingGroup7 && wordTable.isTouchInside(x, y, wordTable.cellGroup7[1]) && !wordTable.targetFilled6) {
                    // Group 7 competes with group 6 for targetFilled6; the first piece of the pair
                    // to land on an index 1 target takes the flag.
                    wordTable.targetFilled6 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup7[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup7[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup7[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup7[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup7 = true;
                    wordTable.draggingGroup7 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup7[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup7[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup7 && wordTable.draggingGroup7 && wordTable.isTouchInside(x, y, wordTable.cellGroup7[2]) && !wordTable.targetFilled7) {
                    // Group 7's index 2 target. As in each group, the sound check runs after the
                    // piece is placed, so a silent placement still counts.
                    wordTable.targetFilled7 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup7[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup7[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup7[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup7[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup7 = true;
                    wordTable.draggingGroup7 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup7[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup7[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 8***********************************************************************************************/
                if (!wordTable.placedGroup8 && wordTable.draggingGroup8 && wordTable.isTouchInside(x, y, wordTable.cellGroup8[1]) && !wordTable.targetFilled8) {
                    // Pair 8 and 9 uses targetFilled8 for the index 1 targets and targetFilled9
                    // for the index 2 targets.
                    wordTable.targetFilled8 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup8[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup8[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup8[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup8[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup8 = true;
                    wordTable.draggingGroup8 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup8[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup8[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup8 && wordTable.draggingGroup8 && wordTable.isTouchInside(x, y, wordTable.cellGroup8[2]) && !wordTable.targetFilled9) {
                    // Group 8's index 2 target, guarded against a piece already placed by the
                    // index 1 block above.
                    wordTable.targetFilled9 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup8[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup8[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup8[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup8[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup8 = true;
                    wordTable.draggingGroup8 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup8[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup8[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 9***********************************************************************************************/
                if (!wordTable.placedGroup9 && wordTable.draggingGroup9 && wordTable.isTouchInside(x, y, wordTable.cellGroup9[1]) && !wordTable.targetFilled8) {
                    // Group 9 tests targetFilled8, which it shares with group 8.
                    wordTable.targetFilled8 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup9[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup9[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup9[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup9[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup9 = true;
                    wordTable.draggingGroup9 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup9[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup9[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup9 && wordTable.draggingGroup9 && wordTable.isTouchInside(x, y, wordTable.cellGroup9[2]) && !wordTable.targetFilled9) {
                    // Group 9's index 2 target; a placement here leaves draggingGroup9 false, so
                    // the chain below does not touch piece 9.
                    wordTable.targetFilled9 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup9[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup9[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup9[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup9[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup9 = true;
                    wordTable.draggingGroup9 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup9[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup9[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 10***********************************************************************************************/
                if (!wordTable.placedGroup10 && wordTable.draggingGroup10 && wordTable.isTouchInside(x, y, wordTable.cellGroup10[1]) && !wordTable.targetFilled10) {
                    // Pair 10 and 11 uses targetFilled10 for the index 1 targets and
                    // targetFilled11 for the index 2 targets, repeating the pattern of the earlier
                    // pairs.
                    wordTable.targetFilled10 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup10[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup10[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup10[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup10[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup10 = true;
                    wordTable.draggingGroup10 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup10[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup10[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup10 && wordTable.draggingGroup10 && wordTable.isTouchInside(x, y, wordTable.cellGroup10[2]) && !wordTable.targetFilled11) {
                    // Group 10's index 2 target, taken only if group 11 has not already set
                    // targetFilled11.
                    wordTable.targetFilled11 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup10[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup10[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup10[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup10[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup10 = true;
                    wordTable.draggingGroup10 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup10[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup10[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }

/*GroupPair 11***********************************************************************************************/
                if (!wordTable.placedGroup11 && wordTable.draggingGroup11 && wordTable.isTouchInside(x, y, wordTable.cellGroup11[1]) && !wordTable.targetFilled10) {
                    // Group 11 tests targetFilled10, which it shares with group 10.
                    wordTable.targetFilled10 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup11[1].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup11[1].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup11[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup11[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup11 = true;
                    wordTable.draggingGroup11 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup11[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup11[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }
                if (!wordTable.placedGroup11 && wordTable.draggingGroup11 && wordTable.isTouchInside(x, y, wordTable.cellGroup11[2]) && !wordTable.targetFilled11) {
                    // Last placement block. After it, at most one dragging flag can still be true:
                    // that of a held piece that found no free target under the finger.
                    wordTable.targetFilled11 = true;
                    int[] pos = new int[2];
                    wordTable.cellGroup11[2].getLocationOnScreen(pos);
                    float deltaX = pos[0] + wordTable.cellGroup11[2].getWidth() / 4 - 0;
                    float deltaY = pos[1] - 0;
                    ViewPropertyAnimator.animate(wordTable.cellGroup11[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup11[0]).x(deltaX).y(deltaY);
                    wordTable.placedGroup11 = true;
                    wordTable.draggingGroup11 = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        wordTable.cellGroup11[0].setBackgroundDrawable(null);
                    else wordTable.cellGroup11[0].setBackground(null);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[1] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.wordSoundIds[wordTable.random.nextInt(wordTable.wordSoundIds.length)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[1], 100, 100, 1, 0, 1);
                    }
                }


                // All pieces placed: next round; otherwise a piece still held was dropped off target and goes back home
                if (wordTable.placedGroup0 && wordTable.placedGroup1 && wordTable.placedGroup2 && wordTable.placedGroup3 && wordTable.placedGroup4 &&
                        wordTable.placedGroup5 && wordTable.placedGroup6 && wordTable.placedGroup7 && wordTable.placedGroup8 && wordTable.placedGroup9 &&
                        wordTable.placedGroup10 && wordTable.placedGroup11) {
                    // Reached only when every placedGroupN is true, including a piece placed
                    // earlier in this same event. The final drop therefore starts the next round
                    // at once, and the return-home chain is skipped.
                    wordTable.startRound();
                } else if (wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ) {
                    // The return chain is else-if, and each branch needs exactly one dragging flag
                    // true, so at most one piece goes home per release. When no flag is set, as
                    // after a placement or a touch that grabbed nothing, no branch runs.
                    Log.i("in touch ", "dakhele vagard  1");
                    // The move home takes 1000 ms, like a placement. Its end point is the home
                    // point, whatever the piece's current position.
                    ViewPropertyAnimator.animate(wordTable.cellGroup0[0]).setDuration(1000);
                    // The home point comes from pointGroup0, rebuilt from wordCell0X and wordCell0Y at
                    // the top of this call. The x value is cast to float and the y value is passed
                    // as an int.
                    ViewPropertyAnimator.animate(wordTable.cellGroup0[0]).x(wordTable.pointGroup0[0].x).y(wordTable.pointGroup0[0].y);
                    // The return sound shares lastEventTime with the placement sounds. A return
                    // within 4000 ms of any earlier sound is silent, but the piece still goes
                    // home.
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        // successSoundIds is indexed with nextInt(5), giving 0 to 4 whatever the
                        // array's length, so the array needs at least five entries or this line
                        // throws ArrayIndexOutOfBoundsException. The loaded ID goes to
                        // soundIds[2], separate from the word sound in soundIds[1], so soundIds
                        // needs at least three slots.
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    // The flag is cleared after the animation is queued. This frees the next DOWN
                    // to pick up any unplaced piece, this one included, even while it is still
                    // moving home.
                    wordTable.draggingGroup0 = false;
                }
                else if (!wordTable.draggingGroup0 && wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    // Group 1's return ends the same way, with draggingGroup1 cleared, so the next
                    // DOWN can pick the piece up again.
                    Log.i("in touch ", "dakhele vagard2");
                    ViewPropertyAnimator.animate(wordTable.cellGroup1[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup1[0]).x(wordTable.pointGroup1[0].x).y(wordTable.pointGroup1[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup1 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    // Group 2 goes back to the home point built from wordCell2X and wordCell2Y.
                    Log.i("in touch ", "dakhele vagard3");
                    ViewPropertyAnimator.animate(wordTable.cellGroup2[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup2[0]).x(wordTable.pointGroup2[0].x).y(wordTable.pointGroup2[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup2 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    // Group 3 goes home to the Point built from wordCell3X and wordCell3Y at the
                    // top of this call, so a change made to those fields during the drag takes
                    // effect here.
                    Log.i("in touch ", "dakhele vagard4");
                    ViewPropertyAnimator.animate(wordTable.cellGroup3[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup3[0]).x(wordTable.pointGroup3[0].x).y(wordTable.pointGroup3[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup3 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    // Group 4's return. The sound is chosen from successSoundIds, not from
                    // wordSoundIds as in the placement branches.
                    Log.i("in touch ", "dakhele vagard5");
                    ViewPropertyAnimator.animate(wordTable.cellGroup4[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup4[0]).x(wordTable.pointGroup4[0].x).y(wordTable.pointGroup4[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup4 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    // Group 5 arrives here only unplaced: a placement in this event has already
                    // cleared draggingGroup5.
                    Log.i("in touch ", "dakhele vagard6");
                    ViewPropertyAnimator.animate(wordTable.cellGroup5[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup5[0]).x(wordTable.pointGroup5[0].x).y(wordTable.pointGroup5[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup5 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    Log.i("in touch ", "dakhele vagard7");
                    ViewPropertyAnimator.animate(wordTable.cellGroup6[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup6[0]).x(wordTable.pointGroup6[0].x).y(wordTable.pointGroup6[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup6 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    // For example, piece 7 released on an index 1 target that piece 6 already
                    // holds ends here. The index 1 block fails on targetFilled6 and the index 2
                    // block fails on the hit test, so draggingGroup7 is still set and the piece
                    // returns home.
                    Log.i("in touch ", "dakhele vagard8");
                    ViewPropertyAnimator.animate(wordTable.cellGroup7[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup7[0]).x(wordTable.pointGroup7[0].x).y(wordTable.pointGroup7[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup7 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    // Group 8's return. Its piece animates toward pointGroup8[0] while any
                    // placement animations already running on other pieces continue.
                    Log.i("in touch ", "dakhele vagard9");
                    ViewPropertyAnimator.animate(wordTable.cellGroup8[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup8[0]).x(wordTable.pointGroup8[0].x).y(wordTable.pointGroup8[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup8 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && wordTable.draggingGroup9 && !wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    // Group 9's return. Clearing draggingGroup9 lets a later MOVE block for
                    // another group run once that group is picked up.
                    Log.i("in touch ", "dakhele vagard10");
                    ViewPropertyAnimator.animate(wordTable.cellGroup9[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup9[0]).x(wordTable.pointGroup9[0].x).y(wordTable.pointGroup9[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup9 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && wordTable.draggingGroup10 && !wordTable.draggingGroup11
                        ){
                    // Group 10's return. The sound and flag handling match every other branch.
                    Log.i("in touch ", "dakhele vagard eleven");
                    ViewPropertyAnimator.animate(wordTable.cellGroup10[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup10[0]).x(wordTable.pointGroup10[0].x).y(wordTable.pointGroup10[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup10 = false;
                }
                else if (!wordTable.draggingGroup0 && !wordTable.draggingGroup1 && !wordTable.draggingGroup2 && !wordTable.draggingGroup3 && !wordTable.draggingGroup4 && !wordTable.draggingGroup5 &&
                        !wordTable.draggingGroup6 && !wordTable.draggingGroup7 && !wordTable.draggingGroup8 && !wordTable.draggingGroup9 && !wordTable.draggingGroup10 && wordTable.draggingGroup11
                        ){
                    // Group 11's return is the last branch of the chain; after it, only the break
                    // remains.
                    Log.i("in touch ", "dakhele vagard12");
                    ViewPropertyAnimator.animate(wordTable.cellGroup11[0]).setDuration(1000);
                    ViewPropertyAnimator.animate(wordTable.cellGroup11[0]).x(wordTable.pointGroup11[0].x).y(wordTable.pointGroup11[0].y);
                    if (System.currentTimeMillis() >= wordTable.lastEventTime + 4000) {
                        wordTable.lastEventTime = System.currentTimeMillis();
                        wordTable.soundIds[2] = wordTable.soundPool.load(wordTable.getApplicationContext(), wordTable.successSoundIds[wordTable.random.nextInt(5)], 1);
                        wordTable.soundPool.play(wordTable.soundIds[2], 100, 100, 1, 0, 1);
                    }
                    wordTable.draggingGroup11 = false;
                }
                // UP also returns true, whether a piece was placed, sent home, or nothing was
                // held.
                break;
            }
            // ACTION_CANCEL, pointer-indexed actions and any other action land here, and no flag
            // is touched. A piece held when the gesture is cancelled keeps its dragging flag: a
            // later MOVE, even in a new gesture, still moves it, and a later UP resolves it.
            default:
                // Returning false reports the event as not consumed, so the view's own
                // onTouchEvent gets to handle it.
                return false;
        }
        // Reached only through the three handled cases, each of which consumes its event.
        return true;
    }
    /**
     * Set once in the constructor. Every view, flag, coordinate, sound and method this listener
     * uses is reached through it.
     */
    final FillTableWithWords wordTable;
}
