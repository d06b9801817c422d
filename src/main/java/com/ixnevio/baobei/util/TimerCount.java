/*
 * Countdown that disables a button and shows the whole seconds left on each tick, then enables it
 * again and puts back its label.
 */
package com.ixnevio.baobei.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class TimerCount extends CountDownTimer {
    private Button button;
    private CharSequence text;

    public TimerCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The label is read once here, so it must already hold its final text.
        text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59999 ms left shows "59s".
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
