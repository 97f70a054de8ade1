/*
 * Shows a draggable floating window over other apps with live data usage figures from
 * DataUsageTracker. start launches the service only when overlay drawing is permitted. onCreate
 * then adds an empty FrameLayout to the WindowManager, inflates the overlay layout into it, wires
 * drag and long-press reset handlers, and subscribes to tracker stats on the main thread. Each
 * stats snapshot goes through updateStats into five TextViews, and onDestroy detaches the window
 * and drops the subscription.
 */
package com.twitter.network.usage.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.Schedulers2;
import unnamed.Preconditions2;
import unnamed.Metrics;
import unnamed.OverlayViewIds;
import unnamed.DataUsageTracker;
import unnamed.ViewUtils;
import unnamed.OverlayLayouts;
import io.reactivex.disposables.CompositeDisposable;

public class OverlayService extends Service {

    private final IBinder binder = new LocalBinder();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private FrameLayout overlayView;

    private TextView totalText;
    private TextView wifiText;
    private TextView rateText;
    private TextView mobileText;
    private TextView backgroundText;

    public static void start(Context context) {
        // From API 23, drawing over other apps needs the user-granted overlay permission; without
        // it start returns silently and the service is never started.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(context)) {
            return;
        }
        context.startService(new Intent(context, OverlayService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, OverlayService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; earlier
        // versions use TYPE_SYSTEM_ALERT.
        final int layoutType = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        final WindowManager windowManager = Preconditions2.checkNotNull((WindowManager)
                getSystemService(Context.WINDOW_SERVICE));
        // WRAP_CONTENT sizes the window to the inflated layout, and FLAG_NOT_FOCUSABLE leaves key
        // input with whatever is underneath.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // START|TOP gravity makes layoutParams.x and y offsets from the top-left corner, which the
        // drag handler moves.
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        overlayView = new FrameLayout(this);
        windowManager.addView(overlayView, layoutParams);
        // The container is attached to the window first, then the overlay layout is inflated
        // straight into it, so the id lookups below search that content.
        LayoutInflater.from(this).inflate(OverlayLayouts.overlay, overlayView);

        // A long press resets the tracker's counters; returning false leaves the event unconsumed.
        ViewUtils.setLongClickListener(overlayView, view -> {
            resetDataTracker(view);
            return false;
        });
        overlayView.setOnTouchListener(new View.OnTouchListener() {
            private int startX;
            private int startY;
            private float touchStartRawX;
            private float touchStartRawY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // Records the window position and the finger's raw screen point at press; raw
                    // coordinates are used because view-relative ones would shift as the window
                    // moves.
                    case MotionEvent.ACTION_DOWN:
                        startX = layoutParams.x;
                        startY = layoutParams.y;
                        touchStartRawX = event.getRawX();
                        touchStartRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: window at x 100, finger pressed at raw x 300 and moved to 350,
                        // puts the window at x 150.
                        layoutParams.x = startX + (int) (event.getRawX() - touchStartRawX);
                        layoutParams.y = startY + (int) (event.getRawY() - touchStartRawY);
                        windowManager.updateViewLayout(overlayView, layoutParams);
                }
                // Returning false lets the view's own handling run too, which keeps long-click
                // detection working during touches.
                return false;
            }
        });

        totalText = overlayView.findViewById(OverlayViewIds.total_text);
        wifiText = overlayView.findViewById(OverlayViewIds.wifi_text);
        rateText = overlayView.findViewById(OverlayViewIds.rate_text);
        mobileText = overlayView.findViewById(OverlayViewIds.mobile_text);
        backgroundText = overlayView.findViewById(OverlayViewIds.background_text);

        // When the tracker is disabled nothing subscribes, and the text views keep whatever the
        // layout gives them.
        if (DataUsageTracker.getInstance().isEnabled()) {
            subscriptions.add(DataUsageTracker.getInstance().stats()
                    .observeOn(Schedulers2.mainThread())
                    .subscribe(this::updateStats));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the long-click listener and removes the window so the overlay does not outlive
        // the service.
        if (overlayView != null) {
            ViewUtils.setLongClickListener(overlayView, null);
            Preconditions2.checkNotNull((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
        }

        // Disposes the stats subscription so updateStats is no longer called on views that have
        // been removed.
        subscriptions.clear();
    }

    private void updateStats(DataUsageTracker.Stats stats) throws Exception {
        final long elapsedMillis = stats.elapsedMillis;

        totalText.setText(DataUsageTracker.formatDuration(elapsedMillis));
        wifiText.setText(DataUsageTracker.formatBytes(stats.wifiBytes));
        mobileText.setText(DataUsageTracker.formatBytes(stats.mobileBytes));
        backgroundText.setText(DataUsageTracker.formatBytes(stats.backgroundBytes));

        final String rate;
        // Rate is Wi-Fi bytes per minute: wifiBytes times 60000 divided by elapsed milliseconds,
        // so 3,000,000 bytes over 120,000 ms gives 1,500,000 per minute; a zero elapsed time shows
        // "n/a" instead of dividing by zero.
        if (elapsedMillis != 0) {
            final long wifiPerMinute = stats.wifiBytes
                    * TimeUnit.MINUTES.toMillis(1)
                    / elapsedMillis;
            rate = String.format(Locale.US, "%s /m", DataUsageTracker.formatBytes(wifiPerMinute));
        } else {
            rate = "n/a";
        }
        rateText.setText(rate);
    }

    /**
     * Resets the tracker's counters and reports the reset through Metrics.get().show; the
     * long-click lambda discards the returned false and returns its own.
     */
    private static boolean resetDataTracker(View view) {
        DataUsageTracker.getInstance().reset();
        Metrics.get().show("Data tracker reset triggered", 1);
        return false;
    }

    /**
     * Binder returned by onBind; it adds no methods, so a bound client gets nothing beyond the
     * binding itself.
     */
    public class LocalBinder extends Binder {}
}
