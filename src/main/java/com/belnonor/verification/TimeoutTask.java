package com.belnonor.verification;

/**
 * Posted with the session timeout; fails every verification of the dispatcher that has not completed by then.
 */
class TimeoutTask implements Runnable {
    private VerificationDispatcher dispatcher;

    TimeoutTask(VerificationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.timeoutAll();
    }
}
