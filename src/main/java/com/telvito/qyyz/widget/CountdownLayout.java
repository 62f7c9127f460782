/*
 * Counts a remaining time down with a CountDownTimer and redraws it as text on every tick. The
 * remaining time is kept in time, so stop followed by start resumes from where it stopped. setTime
 * sets the start value and the display, and the formatting flags apply from the next redraw.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a remaining time as hh:mm:ss, optionally followed by hundredths of a second, and counts it
 * down to zero.
 */
public class CountdownLayout extends LinearLayout {

    public interface OnCountdownListener {
        void onTick(long timesInSeconds);

        void onFinish();
    }

    private final TextView timeText;
    private OnCountdownListener listener;
    private CountDownTimer timer;
    /**
     * Remaining time in milliseconds.
     */
    private long time;
    private boolean showZeroHour = true;
    private boolean showMs;

    public CountdownLayout(Context context) {
        this(context, null);
    }

    public CountdownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeText = new TextView(context);
        addView(timeText);
    }

    public void setOnCountdownListener(OnCountdownListener listener) {
        this.listener = listener;
    }

    /**
     * When false, the hour part is left out while it is zero.
     */
    public void setIsShowZeroHour(boolean showZeroHour) {
        this.showZeroHour = showZeroHour;
    }

    public void setIsShowMs(boolean showMs) {
        this.showMs = showMs;
    }

    public void setTime(long millis) {
        time = millis;
        show(millis);
    }

    public void start() {
        stop();
        // Ticks every 10 ms when hundredths are shown, otherwise once a second; stopping first
        // keeps only one timer running.
        timer = new CountDownTimer(time, showMs ? 10 : 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished;
                show(millisUntilFinished);
                if (listener != null) {
                    // The listener gets whole seconds, rounded down.
                    listener.onTick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                time = 0;
                show(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        long hours = millis / 3600000;
        StringBuilder text = new StringBuilder();
        if (hours > 0 || showZeroHour) {
            // Locale.ROOT keeps ASCII digits whatever the device language.
            text.append(String.format(Locale.ROOT, "%02d:", hours));
        }
        // Example for 3725430 ms: hours 1, minutes 62 % 60 = 2, seconds 3725 % 60 = 5, hundredths
        // 43, giving 01:02:05.43. Hours are not wrapped, so 100 hours or more print three digits.
        text.append(String.format(Locale.ROOT, "%02d:%02d", millis / 60000 % 60, millis / 1000 % 60));
        if (showMs) {
            text.append(String.format(Locale.ROOT, ".%02d", millis / 10 % 100));
        }
        timeText.setText(text);
    }
}
