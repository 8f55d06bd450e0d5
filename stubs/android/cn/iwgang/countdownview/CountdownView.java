/*
 * Stand-in for CountdownView (cn.iwgang.countdownview), which no registry serves.
 * Written from the app's calls; only the members the app uses.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down from a number of milliseconds and shows what is left as hours:minutes:seconds,
 * with the days in front once there is a day or more ("1天 02:03:04"). It stops at 00:00:00.
 */
public class CountdownView extends TextView {
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            show(left);
            if (left <= 0) {
                running = false;
            } else if (running) {
                // Next tick when the shown second changes.
                postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    /**
     * Starts (or restarts) counting down from millis milliseconds; zero or less shows 00:00:00.
     */
    public void start(long millis) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + Math.max(millis, 0);
        running = millis > 0;
        tick.run();
    }

    private void show(long millis) {
        long seconds = Math.max(millis, 0) / 1000 + (millis > 0 && millis % 1000 != 0 ? 1 : 0);
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
