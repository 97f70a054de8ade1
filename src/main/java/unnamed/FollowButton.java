/*
 * Custom view group that shows a follow/unfollow control from three children, a background, a
 * follow icon and an unfollow icon, and morphs between them by a progress value from 0
 * (unfollowed) to 1 (followed). Progress sets the child alphas and the view's own width, which
 * shrinks from the unfollow icon's width toward a square of the view's height. setState applies
 * the end state at once, while setStateAnimated starts one of two value animators; both do nothing
 * when the state is unchanged. Touch handling only dims the whole button while pressed and never
 * consumes the event.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A combined follow/unfollow button.
 */
public class FollowButton extends ViewGroup implements View.OnTouchListener {

    private static float PRESSED_ALPHA = 0.7f;
    private static float NORMAL_ALPHA = 1.0f;

    private String unfollowedText;
    private String followedText;
    private ImageView followIcon;
    private View unfollowIcon;
    private View background;
    /**
     * Width reported by onMeasure; 0 means it has not yet been seeded from the follow state, after
     * which setViewState changes it.
     */
    private int currentWidth;
    private int unfollowWidth;
    private int height;
    private int unfollowHeight;
    private ValueAnimator unfollowAnimator;
    private ValueAnimator followAnimator;
    private FollowState followState;

    protected FollowButton() {
        super(null);
    }

    /**
     * Stops whichever animator is running so a new transition does not compete with one still in
     * progress.
     */
    private void cancelAnimations() {
        if (followAnimator.isRunning()) {
            followAnimator.cancel();
        }

        if (unfollowAnimator.isRunning()) {
            unfollowAnimator.cancel();
        }
    }

    /**
     * Linear interpolation from unfollowWidth at progress 0 to height at progress 1; e.g.
     * unfollowWidth 120, height 40, progress 0.5 gives 120 - 0.5 * 80 = 80.
     */
    private int widthForProgress(float progress) {
        return (int) (unfollowWidth - (progress * (unfollowWidth - height)));
    }

    private void animateToFollowed() {
        cancelAnimations();
        followAnimator.start();
    }

    private void animateToUnfollowed() {
        cancelAnimations();
        unfollowAnimator.start();
    }

    /**
     * Applies one progress step: the follow icon and background fade in as the unfollow icon fades
     * out, and the new width only takes effect after the requested layout pass.
     */
    private void setViewState(float animation) {
        followIcon.setAlpha(animation);
        unfollowIcon.setAlpha(1.0f - animation);
        background.setAlpha(animation);
        currentWidth = widthForProgress(animation);
        requestLayout();
    }

    public FollowState getFollowState() {
        return followState;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = getMeasuredWidth();
        // The unfollow icon is right-aligned and vertically centred; e.g. height 40 and icon
        // height 24 place it from y 8 to y 32.
        unfollowIcon.layout(width - unfollowWidth, (height - unfollowHeight) / 2, width, (height - unfollowHeight) / 2 + unfollowHeight);
        // The follow icon is a height-by-height square at the right edge, so it fills the button
        // once the width has shrunk to the height.
        followIcon.layout(width - height, 0, width, height);
        background.layout(0, 0, width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The unfollow icon takes its natural width under the parent's height spec, and its
        // measured size is what widthForProgress and onLayout use.
        unfollowIcon.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        followIcon.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        unfollowWidth = unfollowIcon.getMeasuredWidth();
        unfollowHeight = unfollowIcon.getMeasuredHeight();
        // Width is seeded from the current state only while no width has been set, so later passes
        // keep the width written by setViewState.
        if (currentWidth == 0) {
            currentWidth = widthForProgress(getFollowState() == FollowState.Followed ? 1f : 0f);
        }
        height = getMeasuredHeight();
        // The incoming width spec is ignored; the reported width is always currentWidth.
        setMeasuredDimension(currentWidth, height);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_UP and ACTION_CANCEL both restore full opacity, so a press dragged off the view
        // still un-dims.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
                // Fall through
            case MotionEvent.ACTION_CANCEL:
                setAlpha(NORMAL_ALPHA);
        }
        // Returning false leaves the touch to other handlers, such as a click listener.
        return false;
    }

    public void setState(FollowState fs) {
        // An unchanged state returns early, so setting the same state twice neither resets the
        // views nor rewrites the content description.
        if (followState == fs) {
            return;
        }
        followState = fs;
        // Any other state value is recorded in followState but leaves the views and content
        // description as they were.
        switch (fs) {
            case Followed: {
                setViewState(1.0f);
                setContentDescription(followedText);
                break;
            }
            case Unfollowed: {
                setViewState(0.0f);
                setContentDescription(unfollowedText);
                break;
            }
            default: {
                break;
            }
        }
    }

    public void setStateAnimated(FollowState newState) {
        if (followState == newState) {
            return;
        }
        // The state is recorded before the animation runs, so getFollowState already reports the
        // target state mid-transition.
        followState = newState;
        switch (newState) {
            case Followed: {
                animateToFollowed();
                setContentDescription(followedText);
                break;
            }
            case Unfollowed: {
                animateToUnfollowed();
                setContentDescription(unfollowedText);
                break;
            }
            default: {
                break;
            }
        }
    }
}
