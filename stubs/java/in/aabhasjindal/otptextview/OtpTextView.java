// Stands in for in.aabhasjindal.otptextview.OtpTextView (a one-time-code entry view), which no registry here serves: one digit EditText of the app's 4-digit length.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class OtpTextView extends LinearLayout {
    /** The app's codes and PINs are four digits long. */
    public static final int LENGTH = 4;

    private final EditText editText;
    private OTPListener otpListener;
    private boolean settingText;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.setLetterSpacing(0.5f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (settingText) return;
                editText.setTextColor(Color.BLACK);
                notifyListener();
            }
        });
    }

    private void notifyListener() {
        if (otpListener == null) return;
        otpListener.onInteractionListener();
        String code = getOtp();
        if (code != null && code.length() == LENGTH) {
            otpListener.onOTPComplete(code);
        }
    }

    /** The digits entered so far. */
    public String getOtp() {
        Editable text = editText.getText();
        return text == null ? null : text.toString();
    }

    /** Puts a code into the field (as when read from an SMS) and tells the listener. */
    public void setOTP(String otp) {
        String value = otp == null ? "" : otp;
        if (value.length() > LENGTH) value = value.substring(0, LENGTH);
        settingText = true;
        editText.setText(value);
        editText.setSelection(value.length());
        settingText = false;
        editText.setTextColor(Color.BLACK);
        notifyListener();
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener listener) {
        this.otpListener = listener;
    }

    /** Focuses the entry field and puts the cursor after the digits. */
    public void requestFocusOTP() {
        editText.requestFocus();
        Editable text = editText.getText();
        editText.setSelection(text == null ? 0 : text.length());
    }

    /** Marks the entered code as wrong. */
    public void showError() {
        editText.setTextColor(Color.RED);
    }

    /** Brings the digit keyboard up for the entry field. */
    public void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Puts the keyboard away. */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
