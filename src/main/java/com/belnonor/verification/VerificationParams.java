/*
 * Per-call options for verify, built through Builder: the listener for results, a timeout,
 * replacement variables, an OTP parser and a timer listener. BaseVerificationApp.verify passes
 * them to validateParams and keeps them for the running verification.
 */
package com.belnonor.verification;

import com.belnonor.verification.exposed_interfaces.OtpParser;
import com.belnonor.verification.exposed_interfaces.TimerListener;

import java.util.List;

public class VerificationParams {

    private VerificationListener verificationListener;
    private int timeout = 30;
    private List<String> replacementVars;
    private OtpParser otpParser;
    private TimerListener timerListener;

    private VerificationParams(Builder builder){
        // The list is kept by reference, not copied, so later changes by the caller show through.
        this.replacementVars = builder.replacementVars;
        this.verificationListener = builder.verificationListener;
        this.otpParser = builder.otpParser;
        this.timerListener = builder.timerListener;
        this.timeout = builder.timeout;
    }

    /**
     * Package-private, unlike the other getters, so only code in this package reads the timer
     * listener.
     */
    TimerListener getTimerListener() {
        return timerListener;
    }

    public OtpParser getOtpParser() {
        return otpParser;
    }

    public List<String> getReplacementVars(){
        return replacementVars;
    }

    public int getTimeout() {
        return timeout;
    }

    public VerificationListener getVerificationListener(){
        return verificationListener;
    }



    public static class Builder{
        private VerificationListener verificationListener;
        /**
         * Copied into VerificationParams as is, so leaving setTimeout uncalled yields a timeout of
         * 0.
         */
        private int timeout = 0;
        private List<String> replacementVars;
        private OtpParser otpParser;
        private TimerListener timerListener;

        public Builder setOtpParser(OtpParser otpParser){
            this.otpParser = otpParser;
            return this;
        }

        public Builder setReplacementVar(List<String> replacementVars){
            this.replacementVars = replacementVars;
            return this;
        }

        public Builder setTimeout(int timeout){
            this.timeout = timeout;
            return this;
        }

        public Builder setTimerListener(TimerListener timerListener){
            this.timerListener = timerListener;
            return this;
        }

        public Builder setVerificationListener(VerificationListener verificationListener){
            this.verificationListener=verificationListener;
            return this;
        }

        /**
         * No field is checked here, so any of them may be null in the result.
         */
        public VerificationParams build(){
            return new VerificationParams(this);
        }
    }
}
