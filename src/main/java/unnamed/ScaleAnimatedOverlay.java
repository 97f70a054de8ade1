/*
 * Window overlay whose content view scales to 105% while the scale state is true and back to 100%
 * when it is false, in a 150 ms animation. The subscription to the scale state lasts from attach
 * to detach.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import io.reactivex.disposables.CompositeDisposable;

public class ScaleAnimatedOverlay extends WindowOverlay {

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public ScaleAnimatedOverlay(Context context, DragTouchListener dragListener, ViewGroup view, HapticFeedbackSettings hapticSettings) {
        super(context, dragListener, hapticSettings);
        setContainer(view);
    }

    private void animateScale(Boolean isScaled) throws Exception {

        // Both axes get the same target. withLayer puts the view on a hardware layer only for the
        // length of the animation.
        androidx.core.view.ViewCompat.animate(getContentView())
                .scaleX(isScaled ? 1.05f : 1F)
                .scaleY(!isScaled ? 1F : 1.05f)
                .setDuration(150L)
                .withLayer()
                .start();
    }

    @Override
    public void onDetached(WindowManager wm) {
        super.onDetached(wm);
        subscriptions.clear();
    }

    @Override
    public void onAttached(WindowManager wm) {
        super.onAttached(wm);
        // The isEmpty check stops a second attach without a detach in between from adding a
        // duplicate subscription. clear on detach empties the set, so the next attach subscribes
        // again.
        if (subscriptions.isEmpty()) {
            subscriptions.add(observeScaleState().subscribe(isScaled -> animateScale(isScaled)));
        }
    }

}
