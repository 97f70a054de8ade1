/*
 * Controller for a playback overlay. It finds its buttons and text views in a given view tree and
 * fades the root in or out over 300 ms. A visible flag stops repeated show or hide calls from
 * restarting the animation. It can rearrange the constraint layout once at construction, and its
 * setters wire click listeners, show or hide the badge and share views, and fill in the title and
 * a formatted count.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.periscope.android.view.PsTextView;
import io.reactivex.subjects.PublishSubject;

public class PlaybackControlsView implements ViewState2 {
    private final PublishSubject<Integer> visibilitySubject;
    private final PsTextView countView;
    private final PsTextView titleView;
    private final ImageButton closeButton;
    private final ImageButton actionButton;
    private final ImageButton infoButton;
    private final ConstraintLayout container;
    private final View root;
    private final int topViewId;
    private final int shareViewId;
    private final int badgeViewId;
    private final int containerId;
    private View controlsView;
    /**
     * Starts false, so the first hide() does nothing and the first show() animates.
     */
    private boolean visible;

    private final Resources resources;

    public PlaybackControlsView(View view) {
        visibilitySubject = PublishSubject.create();
        this.root = view.findViewById(PlaybackControlIds.controlsRoot);
        this.container = view.findViewById(PlaybackControlIds.controlsContainer);
        this.titleView = view.findViewById(PlaybackControlIds.titleText);
        this.closeButton = view.findViewById(PlaybackControlIds.closeButton);
        this.actionButton = view.findViewById(PlaybackControlIds.actionButton);
        this.infoButton = view.findViewById(PlaybackControlIds.infoButton);
        this.countView = view.findViewById(PlaybackControlIds.countText);
        this.controlsView = this.root.findViewById(PlaybackControlIds.controlsView);
        this.resources = this.root.getResources();
        // The IDs are read from the found views, so the view tree must contain each one. A missing
        // view throws NullPointerException here.
        this.topViewId = this.root.findViewById(PlaybackControlIds.topView).getId();
        this.shareViewId = this.root.findViewById(PlaybackControlIds.shareView).getId();
        this.badgeViewId = this.root.findViewById(PlaybackControlIds.badgeView).getId();
        this.containerId = this.container.getId();

        // When DisplayUtils.getOrientation reports 2, the alternate constraints are applied once.
        // Otherwise the inflated layout is left as is, and it is never changed again later.
        if (DisplayUtils.getOrientation(view.getContext()) == 2) {
            applyLayout();
        }
    }

    /**
     * Static accessor that the anonymous animator listeners use to reach the root view.
     */
    static View getRootView(PlaybackControlsView controlsView) {
        return controlsView.root;
    }

    private void applyLayout() {
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // Cloning copies the container's current constraints, so only the connections below
        // change. applyTo then writes the result back.
        constraintSet.clone(container);
        constraintSet.connect(topViewId, 4, containerId, 4);
        constraintSet.connect(shareViewId, 7, badgeViewId, 6);
        constraintSet.connect(badgeViewId, 6, shareViewId, 7);
        constraintSet.connect(badgeViewId, 7, containerId, 7);
        constraintSet.connect(badgeViewId, 3, containerId, 3);
        constraintSet.applyTo(container);
        // After the constraints, the container's top margin is taken from a dimension resource,
        // and the params are set back so the margin takes effect.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.b) container.getLayoutParams();
        layoutParams.topMargin = resources.getDimensionPixelSize(DimenIds.controlsTopMargin);
        container.setLayoutParams(layoutParams);
    }


    /**
     * Fade-out animation. The root is set to opaque when the fade starts and to View.GONE when it
     * ends, with alpha left at 0 for the next show.
     */
    private ViewPropertyAnimator createHideAnimation() {
        return root.animate().setDuration(300L).alpha(0.0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                getRootView(PlaybackControlsView.this).setVisibility(8);
                getRootView(PlaybackControlsView.this).setAlpha(0.0F);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Forces a start from full opacity even if the alpha was changed elsewhere.
                getRootView(PlaybackControlsView.this).setAlpha(1.0F);
            }
        });
    }

    /**
     * Fade-in animation. The root becomes View.VISIBLE at alpha 0 when the fade starts, so it
     * appears from fully transparent, and alpha is pinned to 1 when it ends.
     */
    private ViewPropertyAnimator createShowAnimation() {
        return this.root.animate().setDuration(300L).alpha(1.0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                getRootView(PlaybackControlsView.this).setAlpha(1.0F);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                getRootView(PlaybackControlsView.this).setVisibility(0);
                // Resets the alpha after making the view visible, so the fade always runs the full
                // range from 0 to 1.
                getRootView(PlaybackControlsView.this).setAlpha(0.0F);
            }
        });
    }


    @Override
    public void hide() {
        // The flag changes before the animation starts, so a call made during the fade sees the
        // new state.
        if (!this.visible) {
            return;
        }
        this.visible = false;
        this.createHideAnimation().start();
    }

    @Override
    public void show() {
        if (this.visible) {
            return;
        }
        this.visible = true;
        this.createShowAnimation().start();
    }

    @Override
    public void hideBadge() {
        // Removes the badge from layout with View.GONE; the next call to setCount shows it again.
        this.root.findViewById(this.badgeViewId).setVisibility(8);

    }

    /**
     * The title goes to the title text and also becomes the close button's content description.
     * The drawable and the click listener are set on the close button.
     */
    @Override
    public void setActionButton(String title, Drawable drawable, View.OnClickListener onClickListener) {
        this.titleView.setText(title);
        this.closeButton.setContentDescription(title);
        this.closeButton.setImageDrawable(drawable);
        this.closeButton.setOnClickListener(onClickListener);
    }

    @Override
    public void setCount(View.OnClickListener onClickListener, int count, boolean isIos) {
        this.infoButton.setOnClickListener(onClickListener);
        root.findViewById(badgeViewId).setVisibility(0);
        // One of two format strings is chosen by the isIos flag, and the count fills it. For
        // example, a count of 3 is formatted into the chosen string.
        this.countView.setText(this.resources.getString(isIos ? GuestStatusStrings.guestCountAlternate : GuestStatusStrings.guestCount, count));
    }

    @Override
    public void setExtraAction(View.OnClickListener onClickListener, boolean hasActionButton) {
        // When the flag is false, the share view is hidden and any listener already on
        // actionButton stays in place.
        if (hasActionButton) {
            actionButton.setOnClickListener(onClickListener);
            root.findViewById(shareViewId).setVisibility(0);
        } else {
            root.findViewById(shareViewId).setVisibility(8);
        }
    }
}
