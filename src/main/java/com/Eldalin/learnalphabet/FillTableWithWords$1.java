/*
 * Timer task that hands each tick, run on the Timer's thread, to owner.scheduleRefresh.
 */
package com.Eldalin.learnalphabet;

import java.util.TimerTask;

class FillTableWithWords$1 extends TimerTask {
   final FillTableWithWords owner;

   FillTableWithWords$1(FillTableWithWords owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.scheduleRefresh();
   }
}
