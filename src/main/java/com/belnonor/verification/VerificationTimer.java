/*
 * Counts down the verification timeout and reports the remaining milliseconds to an optional
 * listener once per second.
 */
package com.belnonor.verification;

import android.os.CountDownTimer;

import com.belnonor.verification.exposed_interfaces.TimerListener;

public class VerificationTimer extends CountDownTimer {

    private TimerListener listener;


    public VerificationTimer(TimerListener listener, long millisInFuture){
        // The tick interval is fixed at 1000 ms, so a 30000 ms timeout gives about thirty ticks.
        super(millisInFuture, 1000);
        this.listener = listener;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        if(this.listener != null){
            this.listener.getTimerTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // Reports 0 so the listener sees the countdown end.
        if(this.listener != null){
            this.listener.getTimerTick(0);
        }
    }
}
