/*
 * Shows a live frames-per-second readout over an activity while it has focus, driven by lifecycle
 * focus events. On focus, when the build is debug or internal and the preference is on, an overlay
 * is inflated into the activity's content frame, the monitor starts, and each rate is written to
 * its text. On unfocus, the overlay is removed, the monitor is stopped and the subscription is
 * dropped. A non-null overlayView marks the overlay as shown.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import io.reactivex.disposables.CompositeDisposable;

public class FpsOverlayController {
    private final Activity activity;
    private View overlayView;
    private TextView fpsText;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final FrameRateMonitor fpsMonitor;

    public FpsOverlayController(Activity activity, ViewLifecycle2 lifecycle) {
        super();
        this.activity = activity;
        fpsMonitor = FrameRateMonitor.create();
        observeFocus(lifecycle);
    }

    private void observeFocus(ViewLifecycle2 lifecycle) {
        lifecycle.events().subscribe(new SimpleObserver<ViewLifecycleEvent>() {
            @Override
            public void onNext(ViewLifecycleEvent event) {
                // Lifecycle events other than focus and unfocus are ignored.
                switch (event) {
                    case ON_FOCUS:
                        onFocused(FpsOverlayController.this);

                        break;

                    case ON_UNFOCUS:
                        onUnfocused(FpsOverlayController.this);

                        break;
                }
            }
        });
    }

    private static void onFocused(FpsOverlayController controller) {
        controller.showOverlay();
    }

    private void showOverlay() {
        // Returning when an overlay already exists keeps repeated focus events from adding a
        // second view and a second subscription.
        if (!shouldShowOverlay() || overlayView != null) {
            return;
        }

        final ViewGroup content = ObjectUtils.cast(activity.findViewById(android.R.id.content));
        // The content frame is passed only for layout inflation and is not attached, because the
        // view is added below with its own params.
        overlayView = LayoutInflater.from(activity).inflate(FpsLayouts.fps_overlay, content, false);
        fpsText = overlayView.findViewById(FpsIds.fps_text);

        // Wrap-content size, pinned to the top centre of the frame.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        content.addView(overlayView, params);
        fpsMonitor.start();

        // Rates are delivered on the main thread because views must be updated there. The
        // subscription is held in disposables so that hideOverlay can cancel it.
        disposables.add(fpsMonitor.frameRates()
                .observeOn(Schedulers2.mainThread())
                .subscribe(l -> updateFpsText(l)));
    }

    private boolean shouldShowOverlay() {
        // Checked on every focus, so a change to the preference takes effect at the next focus.
        return (ConfigProvider7.get().isDebug() || ConfigProvider7.get().isInternal()) && DebugPreferences.get().getBoolean(
                "debug_show_fps_overlay", false);
    }

    private void updateFpsText(Long fps) throws Exception {
        fpsText.setText(String.valueOf(fps));
    }

    private static void onUnfocused(FpsOverlayController controller) {
        controller.hideOverlay();
    }

    private void hideOverlay() {
        if (overlayView != null) {
            ViewGroup content = ObjectUtils.cast(activity.findViewById(android.R.id.content));
            content.removeView(overlayView);
            // Reset to null so the next focus builds a fresh overlay.
            overlayView = null;
        }
        // These steps run even when no overlay was shown. clear, unlike dispose, leaves the
        // container usable for the next showOverlay.
        fpsMonitor.stop();
        disposables.clear();
    }
}
