package com.belnonor.verification.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

import com.belnonor.verification.ReceiverRegistrar;
import com.belnonor.verification.exposed_interfaces.OtpParser;

/**
 * Reads incoming SMS: the app's {@link OtpParser} picks the OTP out of the text, and the OTP is handed on,
 * with the number of OTP messages seen so far, for confirmation.
 */
public class SmsOtpReceiver extends BroadcastReceiver {

    private ReceiverRegistrar registrar;
    private OtpParser otpParser;
    private int otpMessages = 0;

    public SmsOtpReceiver(ReceiverRegistrar registrar, OtpParser otpParser) {
        this.registrar = registrar;
        this.otpParser = otpParser;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) return;
        if (otpParser == null) return; // auto read is off

        StringBuilder text = new StringBuilder();
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            if (message != null && message.getMessageBody() != null) text.append(message.getMessageBody());
        }

        String otp = otpParser.parseOtpFromMessage(text.toString());
        if (otp == null || otp.isEmpty()) {
            Log.d("nOTP/1.7.0", "SmsOtpReceiver: no OTP in the message");
            return;
        }
        otpMessages++;
        registrar.forwardCallCheck(otp, otpMessages);
    }
}
