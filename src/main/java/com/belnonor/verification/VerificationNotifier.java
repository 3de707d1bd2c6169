/*
 * Routes a VerificationDetail to the listener callback that matches its status: FAILED goes to
 * onVerificationFailed, SUCCESS to onVerificationSuccess and STARTED to onVerificationStarted.
 */
package com.belnonor.verification;

public class VerificationNotifier {

    /**
     * The listener must be non-null, and a null status throws when switched on. Each of the three
     * statuses has a case, so every detail reaches exactly one callback.
     */
    protected static void notify(VerificationListener listener, VerificationDetail detail){
        switch (detail.getVerificationStatus()){
            case FAILED:
                notifyFailed(listener, detail);
                break;
            case SUCCESS:
                notifySuccess(listener, detail);
                break;
            case STARTED:
                notifyStarted(listener, detail);
                break;
        }
    }

    private static void notifyStarted(VerificationListener listener, VerificationDetail detail){
        listener.onVerificationStarted(detail);
    }

    private static void notifySuccess(VerificationListener listener, VerificationDetail detail){
        listener.onVerificationSuccess(detail);
    }

    private static void notifyFailed(VerificationListener listener, VerificationDetail detail){
        listener.onVerificationFailed(detail);
    }
}
