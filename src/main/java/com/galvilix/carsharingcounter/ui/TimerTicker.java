package com.galvilix.carsharingcounter.ui;

import android.os.SystemClock;

import com.galvilix.carsharingcounter.model.TimerValues;

/**
 * reposts itself on the owner's handler every REFRESH_INTERVAL, and stops once the owner is paused
 */
class TimerTicker implements Runnable {
  final TimersFragment owner;

  TimerTicker(final TimersFragment owner) {
    this.owner = owner;
  }

  //aggiorna i valori correnti ogni ... millisecondi
  @Override
  public void run() {
    final TimerValues timerValues = this.owner.timerValues;

    

    if (timerValues.state.equals("NOT_STARTED")) {
      
    }

    if (timerValues.state.equals("INRIDING")) {
      // elapsedRealtime keeps advancing during deep sleep, so time the device sleeps is counted
      timerValues.ridingElapsed = SystemClock.elapsedRealtime() - timerValues.ridingStartTime;
      // the total adds the time from earlier segments to the current one, e.g. 60000 previous +
      // 5000 elapsed = 65000
      timerValues.ridingTotal =  timerValues.ridingAccumulated + timerValues.ridingElapsed;


    }
    if (timerValues.state.equals("INPARKING")) {
      timerValues.parkingElapsed = SystemClock.elapsedRealtime() - timerValues.parkingStartTime;
      timerValues.parkingTotal = timerValues.parkingAccumulated + timerValues.parkingElapsed;
    }

    final float ridingExpense = this.owner.updateRideTimer(timerValues);
    final float parkingExpense = this.owner.updateParkTimer(timerValues);
    final float totalExpense = ridingExpense + parkingExpense;
    this.owner.updateRideExpense(timerValues, totalExpense);

    // once paused the chain ends, and resuming needs a fresh post of this runnable
    if (!this.owner.paused) {
      this.owner.handler.postDelayed(this, TimerValues.REFRESH_INTERVAL);
    }

  }
}
