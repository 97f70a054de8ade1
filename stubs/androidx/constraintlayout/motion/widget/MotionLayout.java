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

    /** The motion scene, kept by id. */
    public void loadLayoutDescription(int motionScene) {
        mSceneId = motionScene;
    }

    /** The transition ends at once. */
    public void transitionToEnd() {
        mProgress = 1f;
    }

    /** The transition goes back at once. */
    public void transitionToStart() {
        mProgress = 0f;
    }
}
