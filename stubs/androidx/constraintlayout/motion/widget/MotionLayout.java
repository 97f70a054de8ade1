// Stand-in for AndroidX constraintlayout (androidx.constraintlayout:constraintlayout): MotionLayout, laid out as a ConstraintLayout; a transition is chosen, but no motion scene is read or animated.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionLayout extends ConstraintLayout {
    private int mTransitionId;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int mSceneId;
    private float mProgress;

    public void setTransition(int transitionId) {
        mTransitionId = transitionId;
        mProgress = 0f;
    }

    public float getProgress() {
        return mProgress;
    }

    /** loadLayoutDescription: the motion scene, kept by id. */
    public void r0(int motionScene) {
        mSceneId = motionScene;
    }

    /** transitionToEnd: the transition ends at once. */
    public void B0() {
        mProgress = 1f;
    }

    /** transitionToStart: the transition goes back at once. */
    public void C0() {
        mProgress = 0f;
    }
}
