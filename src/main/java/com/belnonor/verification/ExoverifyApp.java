/*
 * Turns caller-supplied settings into a VerificationApp. BuildVerificationApp collects the id,
 * context, credentials, settings and type through chained setters, build checks them for null, and
 * createVerificationApp picks the concrete BaseVerificationApp subclass for the type. NOTP apps
 * are created without settings, while SMSOTP and ORCHESTRATION apps receive them.
 */
package com.belnonor.verification;

import android.content.Context;

import com.belnonor.verification.creds.Credentials;
import com.belnonor.verification.verification_apps.NotpVerificationApp;
import com.belnonor.verification.verification_apps.OrchestrationVerificationApp;
import com.belnonor.verification.verification_apps.SmsOtpVerificationApp;
import com.belnonor.verification.verification_apps.VerificationApp;

public class ExoverifyApp {

    /**
     * Each enum value maps to one subclass. NOTP's constructor takes no AppSettings, so any
     * settings passed are dropped for that type. Only build calls this, and build has already
     * ruled out a null type.
     */
    private static VerificationApp createVerificationApp(VerificationType verificationType,
                                                         String appId,
                                                         Credentials credentials,
                                                         AppSettings appSettings,
                                                         Context context) {

        BaseVerificationApp verificationApp = null;

        switch (verificationType) {

            case NOTP:
                verificationApp = new NotpVerificationApp(appId, credentials, context);
                break;
            case SMSOTP:
                verificationApp = new SmsOtpVerificationApp(appId, credentials, appSettings, context);
                break;
            case ORCHESTRATION:
                verificationApp = new OrchestrationVerificationApp(appId, credentials, appSettings, context);
        }

        return verificationApp;

    }


    /**
     * Setters may be called in any order and return this for chaining; nothing is checked until
     * build.
     */
    public static class BuildVerificationApp {

        AppSettings appSettings;
        Context context;
        Credentials credentials;
        String appId;
        VerificationType verificationType;

        public BuildVerificationApp setAppSettings(AppSettings appSettings) {

            this.appSettings = appSettings;

            return this;
        }

        public BuildVerificationApp setContext(Context context) {
            this.context = context;
            return this;
        }

        public BuildVerificationApp setCredentials(Credentials credentials) {
            this.credentials = credentials;
            return this;
        }

        public BuildVerificationApp setId(String appId) {
            this.appId = appId;
            return this;
        }

        public BuildVerificationApp setVerificationType(VerificationType verificationType) {
            this.verificationType = verificationType;
            return this;
        }

        /**
         * Throws NullPointerException if context, credentials, type or id is missing, or if the
         * type is SMSOTP or ORCHESTRATION without settings. For example, NOTP with null settings
         * passes, while SMSOTP with null settings throws.
         */
        public VerificationApp build() {

            if (context != null && credentials != null && verificationType != null && appId != null) {
                if (verificationType != VerificationType.NOTP && appSettings == null) //since app settings is required only in smsotp and orchestration method
                    throw new NullPointerException("null parameter found");
            } else {
                throw new NullPointerException("null parameter found");
            }

            return createVerificationApp(verificationType,
                    appId, credentials, appSettings, context);

        }
    }
}
