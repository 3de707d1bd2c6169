// Stands in for in.aabhasjindal.otptextview.OTPListener (the OtpTextView library's callback), which no registry here serves.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** Called every time the entered code changes. */
    void onInteractionListener();

    /** Called when the code has reached its full length. */
    void onOTPComplete(String otp);
}
