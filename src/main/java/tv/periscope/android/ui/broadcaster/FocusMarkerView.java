/*
 * Draws a tap-to-focus marker as an outer and an inner ring. showAt centers the outer ring on the
 * tap and replays a two-stage animation on both rings. Each call cancels the previous run first,
 * so rapid taps restart the marker instead of stacking animations.
 */
package tv.periscope.android.ui.broadcaster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.LayoutIds19;
import unnamed.ViewIds3;

public class FocusMarkerView extends FrameLayout {

    private final View innerRing;
    private final View outerRing;

    public FocusMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds19.focus_marker_view, this);

        outerRing = findViewById(ViewIds3.focus_outer_ring);
        innerRing = findViewById(ViewIds3.focus_inner_ring);
    }

    public void showAt(float x, float y) {
        // Centers the outer ring on the point using integer half sizes: a 61 px ring at x 200
        // gives 200 - 30 = 170.
        int px = (int) (x - outerRing.getWidth() / 2);
        int py = (int) (y - outerRing.getHeight() / 2);

        outerRing.setX(px);
        outerRing.setY(py);

        // Listeners are cleared before cancel because cancel still ends the animation, and an old
        // end listener would otherwise start its fade during the new run.
        outerRing.animate().setListener(null).cancel();
        innerRing.animate().setListener(null).cancel();

        innerRing.setScaleX(0);
        innerRing.setScaleY(0);
        innerRing.setAlpha(1);

        outerRing.setScaleX(1.36f);
        outerRing.setScaleY(1.36f);
        outerRing.setAlpha(1f);

        // The outer ring shrinks from 1.36 to 1 over 330 ms, waits 750 ms and fades over 800 ms,
        // so it stays visible for about 1880 ms in all. The start delay is reset to 0 because the
        // animator keeps the 750 ms delay left by the previous fade.
        outerRing.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(0)
                .setDuration(330)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        outerRing.animate()
                                .alpha(0)
                                .setStartDelay(750)
                                .setDuration(800)
                                .setListener(null)
                                .start();
                    }
                })
                .start();

        // The inner ring grows from 0 to full size over 330 ms and then fades right away over 800
        // ms. No start delay is ever set on it, so it keeps the default of 0.
        innerRing.animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(330)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        innerRing.animate()
                                .alpha(0)
                                .setDuration(800)
                                .setListener(null)
                                .start();
                    }
                })
                .start();
    }
}
