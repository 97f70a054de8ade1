/*
 * Lays out a row of overlapping avatar views, each with an icon, built from a list of models.
 * setAvatars rebuilds the views and requests layout. onMeasure sizes the row from the avatar
 * count, the avatar size and a negative spacing. onLayout detaches every child and re-adds only as
 * many as fit the width and the maxAvatars limit, mirroring positions in right-to-left layouts.
 * Children are drawn in reverse order, so earlier avatars sit on top of later ones. Each new view
 * takes the loader at build time, so setImageLoader must come before setAvatars, and with no
 * loader onLayout shows nothing.
 */
package tv.periscope.android.view.avatars;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import tv.periscope.android.ui.chat.AvatarImageView;

import unnamed.AvatarAttrs;
import unnamed.AvatarImageViewModel;
import unnamed.AvatarWithIconView;
import unnamed.ColorRes2;
import unnamed.DimenIds;
import unnamed.ImageUrlLoader;
import unnamed.LayoutUtils;
import unnamed.StringUtils2;

public class AvatarsView extends ViewGroup {

    private static final ViewGroup.LayoutParams WRAP_CONTENT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private final List<AvatarImageViewModel> avatarModels = new ArrayList<>();
    private final List<AvatarWithIconView> avatarViews = new ArrayList<>();
    private final int maxAvatars;
    private final int avatarSize;
    private ImageUrlLoader imageLoader;
    private int outlineColor = ContextCompat.getColor(getContext(), ColorRes2.avatarOutline);

    public AvatarsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setChildrenDrawingOrderEnabled(true);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AvatarAttrs.attrs, 0, 0);
        // A value of -1, the default, means there is no upper limit in getVisibleAvatarCount.
        maxAvatars = a.getInteger(AvatarAttrs.maxAvatars, -1);
        avatarSize = a.getDimensionPixelSize(AvatarAttrs.avatarSize, getResources().getDimensionPixelSize(DimenIds.defaultAvatarSize));
        a.recycle();
    }

    private int getVisibleAvatarCount(int availableWidth) {
        // An avatarSize of 0 is rejected here; otherwise the average width would be 0 and the
        // division below would fail.
        if (imageLoader == null || avatarSize == 0 || avatarViews.isEmpty()) {
            return 0;
        }

        // average avatar width including the avatar spacings
        final int avatarWidth = getTotalWidthOfAllAvatars() / avatarViews.size();

        // For example, with size 100 and spacing -19, three avatars take 300 - 76 = 224 px, an
        // average of 74; a width of 160 then fits 2.
        final int visibleAvatars = availableWidth / avatarWidth;
        final int avatarCount = avatarViews.size();

        // The result is the smallest of the avatar count, the number that fit and maxAvatars, with
        // maxAvatars used only when it is non-negative.
        return maxAvatars < 0 ? Math.min(avatarCount, visibleAvatars) : Math.min(Math.min(avatarCount, visibleAvatars), maxAvatars);
    }

    private int getAvatarSpacing() {
        // The cast truncates toward zero, so size 100 gives (int) -19.5 = -19; the negative value
        // makes neighbours overlap.
        return (int) (-1 * avatarSize * 0.2f + 0.5f);
    }

    private int getTotalWidthOfAllAvatars() {
        final int avatarCount = avatarViews.size();
        if (avatarCount == 0) {
            return 0;
        } else if (avatarCount == 1) {
            return avatarSize;
        } else {
            // Each gap counts the spacing twice, once as one avatar's right padding and once as
            // the next avatar's left padding, matching the steps in onLayout.
            return avatarSize * avatarCount + (avatarCount - 1) * 2 * getAvatarSpacing();
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Drawing in reverse puts index 0 last, so the first avatar is drawn on top.
        return childCount - i - 1;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are re-added on every layout pass; removeAllViewsInLayout detaches them without
        // requesting another layout.
        removeAllViewsInLayout();

        final boolean isRtl = LayoutUtils.isRtl(getContext());
        final int maxWidth = r - l;
        final int numVisibleAvatars = getVisibleAvatarCount(maxWidth);
        int leftOffset = 0;

        for (int i = 0; i < numVisibleAvatars; i++) {
            final View view = avatarViews.get(i);

            final boolean isFirstAvatar = i == 0;
            final boolean isLastAvatar = i + 1 == numVisibleAvatars;

            int leftPadding = isFirstAvatar ? 0 : getAvatarSpacing();
            int rightPadding = isLastAvatar ? 0 : getAvatarSpacing();

            final int left = leftOffset + leftPadding;
            final int right = left + avatarSize;

            if (isRtl) {
                addViewInLayout(view, -1, WRAP_CONTENT_LAYOUT_PARAMS);

                final int maxRight = getMeasuredWidth();
                // Mirrors the left-to-right span against the measured width, so the first avatar
                // sits at the right edge.
                final int rtlLeft = maxRight - right;
                final int rtlRight = maxRight - left;

                view.layout(rtlLeft, 0, rtlRight, avatarSize);
            } else {
                addViewInLayout(view, -1, WRAP_CONTENT_LAYOUT_PARAMS);
                view.layout(left, 0, right, avatarSize);
            }

            leftOffset = left + avatarSize + rightPadding;
        }

        // The set of attached children may have changed, so the view is redrawn.
        invalidate();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        final int desiredWidth = getTotalWidthOfAllAvatars();

        // figure out what size to actually use based on mode requested by the view-parent
        if (widthMode != MeasureSpec.EXACTLY) {
            // For example, an AT_MOST width of 500 with 224 px of avatars measures 224, and an
            // UNSPECIFIED width takes 224 outright.
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, desiredWidth);
            } else {
                width = desiredWidth;
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, avatarSize);
            } else {
                height = avatarSize;
            }
        }

        setMeasuredDimension(width, height);

        // measure every avatar view at exactly the avatar size
        for (View view : avatarViews) {
            // Every avatar is measured, including those onLayout will not attach, and each is
            // forced to exactly avatarSize square.
            view.measure(MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY));
        }
    }

    public void setAvatarOutlineColor(int outlineColor) {
        if (this.outlineColor == outlineColor) {
            return;
        }

        this.outlineColor = outlineColor;
        // Only the attached children are updated here; the cast holds because onLayout only ever
        // adds AvatarWithIconView children.
        for (int i = 0, size = getChildCount(); i < size; i++) {
            ((AvatarWithIconView) getChildAt(i)).getAvatar().setOutlineColor(outlineColor);
        }
    }

    public void setAvatars(List<AvatarImageViewModel> models) {
        // When the list is equal to the current one, the method returns early, so views are not
        // rebuilt and images are not reloaded.
        if (avatarModels.equals(models)) {
            return;
        }

        avatarModels.clear();
        // The models are copied, so later changes to the caller's list do not affect the next
        // equality check.
        avatarModels.addAll(models);

        avatarViews.clear();
        for (AvatarImageViewModel model : models) {
            final AvatarWithIconView avatarView = new AvatarWithIconView(getContext());
            avatarView.setLayoutParams(new ViewGroup.LayoutParams(avatarSize, avatarSize));
            avatarView.getIcon().setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);

            final AvatarImageView avatarImageView = avatarView.getAvatar();
            avatarImageView.setLayoutParams(new FrameLayout.LayoutParams(avatarSize, avatarSize));
            avatarImageView.setOutlineMode(1);
            avatarImageView.setOutlineThickness(DimenIds.avatarOutlineThickness);
            avatarImageView.setOutlineColor(outlineColor);
            avatarImageView.setShouldAnimate(false);
            avatarImageView.setImageUrlLoader(imageLoader);
            avatarImageView.reset();
            String imageUrl = model.getImageUrl();
            // An image URL takes priority. Without one, the avatar is built from the user name and
            // id only when both are present; otherwise it stays reset.
            if (imageUrl != null) {
                avatarImageView.loadAvatar(imageUrl);
            } else {
                String userName = model.getUserName();
                Long userId = model.getUserId();
                if (StringUtils2.isNotEmpty(userName) && userId != null) {
                    avatarImageView.setAvatar(userName, userId);
                }
            }
            avatarView.getIcon().setImageResource(model.getIconResId());
            avatarViews.add(avatarView);
        }

        // New views take effect only through layout, which measures them and attaches those that
        // fit.
        requestLayout();
    }

    public void setImageLoader(ImageUrlLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
