package com.belnonor.verification.exposed_interfaces;

public interface TimerListener {
    /**
     * Called on each timer tick.
     *
     * @param millis milliseconds remaining before session gets invalidated and verification fails automatically.
     */
    void getTimerTick(long millis);
}
