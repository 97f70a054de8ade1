// Stand-in for Lottie's LottieAnimationView (served only as an AAR): an ImageView whose animation is a plain ValueAnimator over no frames.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private LottieComposition composition;
    private RenderMode renderMode = RenderMode.AUTOMATIC;
    private int frame;
    private float scale = 1f;

    public LottieAnimationView(Context context) { super(context); }

    public LottieAnimationView(Context context, AttributeSet attrs) { super(context, attrs); }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setComposition(LottieComposition composition) { this.composition = composition; }

    public LottieComposition getComposition() { return composition; }

    public void setRenderMode(RenderMode renderMode) { this.renderMode = renderMode; }

    public void setRepeatCount(int count) { animator.setRepeatCount(count); }

    public int getRepeatCount() { return animator.getRepeatCount(); }

    public void setScale(float scale) { this.scale = scale; }

    public int getFrame() { return frame; }

    public void setFrame(int frame) { this.frame = frame; }

    public float getMinFrame() { return 0f; }

    /** Plays the animation. */
    public void playAnimation() { animator.start(); }

    /** Cancels the animation. */
    public void cancelAnimation() { animator.cancel(); }

    /** Resumes the animation where it was paused, or plays it when it is not running. */
    public void resumeAnimation() {
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isRunning()) {
            animator.start();
        }
    }

    /** Pauses the animation where it is. */
    public void pauseAnimation() { animator.pause(); }

    /** Whether the animation is running. */
    public boolean isAnimating() { return animator.isRunning(); }

    /** Adds an animator listener. */
    public void addAnimatorListener(Animator.AnimatorListener listener) { animator.addListener(listener); }

    /** Adds an update listener. */
    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) { animator.addUpdateListener(listener); }
}
