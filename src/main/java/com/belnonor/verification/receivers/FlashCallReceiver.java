package com.belnonor.verification.receivers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.belnonor.verification.OtpHashChecker;
import com.belnonor.verification.ReceiverRegistrar;
import com.belnonor.verification.VerificationSession;

/**
 * Catches the incoming flash call of a verification: a ringing call whose caller id matches one of the
 * session's hashes is ended and handed on, with the number of such calls seen so far, for confirmation.
 */
public class FlashCallReceiver extends BroadcastReceiver {

    private VerificationSession config;
    private ReceiverRegistrar registrar;
    private int callsInWindow = 0;

    public FlashCallReceiver(VerificationSession config, ReceiverRegistrar registrar) {
        this.config = config;
        this.registrar = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) return;
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) return;

        // without READ_CALL_LOG the broadcast comes without the number
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (number == null) return;

        if (!new OtpHashChecker(config).verifyHash(number)) {
            Log.d("nOTP/1.7.0", "FlashCallReceiver: incoming call is not the verification call");
            return;
        }
        callsInWindow++;
        endCall(context);
        registrar.forwardCallCheck(number, callsInWindow);
    }

    @SuppressWarnings("deprecation")
    private void endCall(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS)
                != PackageManager.PERMISSION_GRANTED) return;
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (telecomManager != null) {
            telecomManager.endCall();
        }
    }
}
