/*
 * After startCountDown the button stays disabled for 60 seconds and shows the seconds remaining on
 * each tick. It then turns itself back on and goes back to the get-code text.
 */
package com.norvefen.smartaed.admin.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import com.norvefen.smartaed.admin.R;

/**
 * Button that asks for an auth code, then counts down before a new code can be asked for. When
 * the count ends, a hosting AuthCodeListener lets the mobile be edited again.
 */
public class AuthCodeButton extends Button {

    /**
     * Ticks every 1000 ms over 60000 ms. The label uses millisUntilFinished / 1000 truncated, so
     * 59400 ms left shows 59.
     */
    private static final long COUNT_DOWN_MILLIS = 60000L;

    public interface AuthCodeListener {
        void enableMobileInput();
    }

    public AuthCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextWithLayoutParams(int resId) {
        setText(resId);
        // Setting the same layout params again requests a new layout, so the button resizes to fit
        // its new text.
        setLayoutParams(getLayoutParams());
    }

    public void startCountDown() {
        setEnabled(false);
        new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(getContext().getString(R.string.resend_countdown, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setTextWithLayoutParams(R.string.get_auth_code);
                // Only a context that itself implements AuthCodeListener is notified; with any
                // other context the countdown just ends.
                if (getContext() instanceof AuthCodeListener) {
                    ((AuthCodeListener) getContext()).enableMobileInput();
                }
            }
        }.start();
    }
}
