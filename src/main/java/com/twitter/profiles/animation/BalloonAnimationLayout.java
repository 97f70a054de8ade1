/*
 * Floats image views up the screen in batches. launchBalloons takes configs from a
 * BalloonGenerator, adds each view at the layout's bottom edge, and plays one path animator per
 * view, each with its own random start delay, inside one AnimatorSet. A view is removed when its
 * path animator ends or is cancelled. Earlier, once its lifetime passes on a background schedule,
 * it plays the exit animation and is removed. activeAnimations limits concurrent batches to two,
 * and cancelAll discards only the pending lifetime removals.
 */
package com.twitter.profiles.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.BackgroundExecutor;
import unnamed.ProfileAnims;
import io.reactivex.disposables.CompositeDisposable;

/** Layout that animates child views that 'float' towards the top of the screen. */
public class BalloonAnimationLayout extends FrameLayout {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Counts batches that have started and not yet ended; launchBalloons refuses a new batch while
     * it is 2 or more.
     */
    private int activeAnimations;

    public BalloonAnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalloonAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Animates a 0 to 1 fraction over duration with the interpolator. Each frame maps the fraction
     * to a point on the path, and the view is removed on end or cancel so finished balloons do not
     * pile up.
     */
    private Animator createAnimator(Path path, long duration, TimeInterpolator interpolator,
            View view) {
        PathMeasure measure = new PathMeasure(path, false);
        // Reused by every frame to receive the path point.
        float[] position = new float[]{0, 0};
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(anim -> updatePosition(measure, position, view, anim));
        animator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                removeView(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animator;
    }

    private ImageView addBalloon(BalloonConfig config) {
        ImageView view = config.createView(getContext());
        // Places the view at the bottom edge so it waits out of sight during its start delay,
        // until the first frame replaces its translation.
        view.setY(getHeight());
        addView(view);
        // Lifetime removal runs independently of the path animation.
        disposables.add(BackgroundExecutor.schedule(config.lifetime(), () -> removeBalloon(view)));

        return view;
    }

    /**
     * Distance along the path is length times fraction, e.g. a 2000 px path at fraction 0.25 puts
     * the view at the point 500 px along; the tangent is not requested.
     */
    private static void updatePosition(PathMeasure measure, float[] position, View view,
            ValueAnimator anim) {
        float measureLength = measure.getLength();
        float fractionComplete = anim.getAnimatedFraction();
        measure.getPosTan(measureLength * fractionComplete, position, null);
        view.setTranslationX(position[0]);
        view.setTranslationY(position[1]);
    }

    private void removeBalloon(ImageView view) {
        // Hidden at once; the exit animation's end then removes the view from the layout.
        view.setVisibility(GONE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), ProfileAnims.balloonExit);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removeView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
    }

    public void cancelAll() {
        // Only pending lifetime removals are dropped; running path animators keep going and still
        // remove their views.
        disposables.clear();
    }

    public boolean launchBalloons(BalloonGenerator generator) {
        // Returning false tells the caller nothing was launched.
        if (activeAnimations >= 2) {
            return false;
        }
        AnimatorSet animator = new AnimatorSet();

        // Launches balloonCount minus visibleCount balloons, e.g. 30 - 6 = 24 from
        // BalloonSetAnimationView.
        for (int i = 0; i < generator.getBalloonCount() - generator.getVisibleCount(); i++) {
            BalloonConfig config = generator.nextBalloon();
            Path path = config.createPath();
            ImageView view = addBalloon(config);
            Animator newAnimator = createAnimator(path, config.duration(),
                    config.createInterpolator(), view);
            // after(long) delays this balloon by its own random delay in milliseconds within the
            // set.
            animator.play(newAnimator)
                    .after(config.randomDelay());
        }
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                activeAnimations++;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                activeAnimations--;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        return true;
    }
}
