/*
 * Callback that receives a CountdownTimer once it reaches zero.
 */
package com.Eldalin.learnalphabet;

public interface CountdownListener {

    void onCountdownFinished(CountdownTimer countdownTimer);
}
