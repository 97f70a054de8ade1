package com.twitter.profiles.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

import unnamed.ActionList;
import unnamed.BalloonDrawables;
import unnamed.ProfileAnims;
import unnamed.ProfileRequest;
import unnamed.ResourceProvider;

/**
 * Concrete balloon layout. startBalloons fixes timing and motion settings in a
 * BalloonConfig.Builder and launches one batch through a BalloonGenerator with 30 balloons, 6
 * counted as visible, 5 columns and three size scales. The drawables cycle through five balloon
 * images. animateOutChildren plays the exit animation on the current children, and owner and
 * profileUser are only stored.
 */
public class BalloonSetAnimationView extends BalloonAnimationLayout {

    /**
     * Balloon widths at 100%, 90% and 80% of the per-column icon size.
     */
    private static final float[] SCALES = new float[]{1.0f, 0.9f, 0.8f};

    private UserIdentifier owner;
    private ProfileRequest profileUser;

    public BalloonSetAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalloonSetAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns false when two batches are already running; spreadMin and spreadMax are passed
     * straight into the config.
     */
    public boolean startBalloons(int spreadMin, int spreadMax) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        BalloonConfig.Builder builder = new BalloonConfig.Builder()
            .setDisplayMetrics(displayMetrics)
            .setDelayMin(0)
            .setDelayMax(6000)
            .setSwayRange(100)
            .setSpeed(0.003d)
            .setAccelerationFactor(1.5f)
            .setSpreadMin(spreadMin)
            .setSpreadMax(spreadMax)
            .setFadeDuration(500)
            .setLifetime(30000)
            .setPauseDuration(800);
        // 30 - 6 = 24 balloons launched, spread over 5 columns of the display width.
        return launchBalloons(new BalloonGenerator(displayMetrics, 30, 6, 5,
                new DrawableCycler(ResourceProvider.forView(this)), SCALES, builder));
    }

    public void animateOutChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(GONE);
            Animation anim = AnimationUtils.loadAnimation(getContext(), ProfileAnims.balloonExit);
            // The child is removed as soon as its exit animation starts.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    removeView(child);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            child.startAnimation(anim);
        }
    }

    public void setOwner(UserIdentifier owner) {
        this.owner = owner;
    }

    public void setProfileUser(ProfileRequest profileUser) {
        this.profileUser = profileUser;
    }

    /**
     * Loads the five drawables once; get hands them out in turn, so the sixth call returns
     * balloon1 again.
     */
    private static class DrawableCycler implements BalloonGenerator.DrawableSupplier {
        private final List<Drawable> drawables;

        private int nextIndex;

        DrawableCycler(ResourceProvider resourceProvider) {
            final int[] iconIds = new int[]{
                    BalloonDrawables.balloon1, BalloonDrawables.balloon2, BalloonDrawables.balloon3,
                    BalloonDrawables.balloon4, BalloonDrawables.balloon5,
            };
            ActionList<Drawable> owners = ActionList.create();
            for (int id : iconIds) {
                owners.add(resourceProvider.getDrawable(id));
            }
            drawables = owners.build();
        }

        @Override
        public Drawable get() {
            return drawables.get(nextIndex++ % drawables.size());
        }
    }
}
