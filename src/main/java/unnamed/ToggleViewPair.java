/*
 * Drives a primary TweetRowHolder and an optional secondary copy of it. The bind, title, count and
 * tab methods apply each change to every holder in viewSets, while mode 2 switches which copy is
 * shown. In that mode, updateSecondaryLayout shows one copy according to secondaryVisible and
 * measures an offset after layout. Each offset change then compares the two copies' screen
 * positions to pick the visible one. Subtitle text can change with a shrink-and-fade animation
 * through AnimatedTextView.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.Collections;
import java.util.List;

public class ToggleViewPair implements ViewProvider {
    protected final Resources resources;
    private final TweetRowHolder primaryView;
    private final TweetRowHolder secondaryView;
    /**
     * Maps a subtitle TextView to the AnimatedTextView used when binding with animation.
     */
    private final Mapper2<TextView, AnimatedTextView> textAnimators;
    private final List<TweetRowHolder> viewSets;
    /**
     * Written by updateVisibility and read by updateSecondaryLayout to decide which copy to show.
     */
    private boolean secondaryVisible = false;
    /**
     * The last value given to setMode. Only 2 enables switching between copies based on position.
     */
    private int mode;

    protected ToggleViewPair(Resources resources, TweetRowHolder tweetRowHolder, TweetRowHolder tweetRowHolder2, Mapper2<TextView, AnimatedTextView> mapper2) {
        this.resources = resources;
        this.primaryView = tweetRowHolder;
        this.secondaryView = tweetRowHolder2;
        this.textAnimators = mapper2;
        // The list holds the primary holder first, then the secondary one when there is one.
        this.viewSets = tweetRowHolder2 != null ? CollectionUtils2.asList(tweetRowHolder, new TweetRowHolder[]{tweetRowHolder2}) : Collections.singletonList(tweetRowHolder);
    }

    /**
     * Static accessor that the anonymous layout listener uses to reach the primary holder.
     */
    static TweetRowHolder primaryViewOf(ToggleViewPair toggleViewPair) {
        return toggleViewPair.primaryView;
    }

    protected ToggleViewPair(Resources resources, TweetRowHolder tweetRowHolder, Mapper2<TextView, AnimatedTextView> mapper2) {
        this(resources, tweetRowHolder, null, mapper2);
    }

    protected void updateSecondaryLayout() {
        // With no secondary copy, only the primary is made visible (0). Otherwise the copy not in
        // use is set GONE (8).
        if (secondaryView != null) {
            if (secondaryVisible) {
                secondaryView.getView().setVisibility(0);
                primaryView.getView().setVisibility(8);
            } else {
                secondaryView.getView().setVisibility(8);
                primaryView.getView().setVisibility(0);
            }
            ViewTreeObserver observer = primaryView.getView().getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the offset is measured
                    // once, after the next layout pass.
                    observer.removeGlobalOnLayoutListener(this);
                    int height = primaryViewOf(ToggleViewPair.this).getView().getHeight();
                    ViewGroup.LayoutParams layoutParams = primaryViewOf(ToggleViewPair.this).getView().getLayoutParams();
                    int i = 0;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        i = marginLayoutParams.bottomMargin + marginLayoutParams.topMargin;
                    }
                    // The offset is the primary height minus its vertical margins, plus the text
                    // and padding heights. For example, height 200, margins 10 and 6, text 40 and
                    // padding 8 give 200 - 16 + 40 + 8 = 232.
                    primaryViewOf(ToggleViewPair.this).setOffset(((height - i) + primaryViewOf(ToggleViewPair.this).getTextHeight()) + primaryViewOf(ToggleViewPair.this).getPaddingHeight());
                }
            });
            return;
        }
        primaryView.getView().setVisibility(0);
    }

    protected void hideAll() {
        for (TweetRowHolder tweetRowHolder : viewSets) {
            // Only holders that report themselves collapsed are set GONE; the others keep their
            // visibility.
            if (tweetRowHolder.isCollapsed()) {
                tweetRowHolder.getView().setVisibility(8);
            }
        }
    }

    /**
     * Typeface style 0 is normal and 1 is bold. The three helpers differ only in divider
     * visibility and text weight.
     */
    private static void applyPlainStyle(ItemViewHolder4 itemViewHolder4) {
        itemViewHolder4.divider.setVisibility(8);
        itemViewHolder4.subtitleText.setTypeface(null, 0);
    }

    private static void applyBoldVisible(ItemViewHolder4 itemViewHolder4) {
        itemViewHolder4.divider.setVisibility(0);
        itemViewHolder4.subtitleText.setTypeface(null, 1);
    }

    private static void applyBoldHidden(ItemViewHolder4 itemViewHolder4) {
        itemViewHolder4.divider.setVisibility(8);
        itemViewHolder4.subtitleText.setTypeface(null, 1);
    }

    @Override
    public View getView() {
        return primaryView.getView();
    }

    public void bindItems(int i, ItemDataModel.ItemData itemData, boolean z) {
        for (TweetRowHolder tweetRowHolder : viewSets) {
            // Index 0 targets each holder's primary item, and any other index targets its
            // secondary item.
            bindItem(itemData, i == 0 ? tweetRowHolder.getPrimaryItem() : tweetRowHolder.getSecondaryItem(), z);
        }
    }

    private void bindItem(ItemDataModel.ItemData itemData, ItemViewHolder4 itemViewHolder4, boolean z) {
        String name = itemData.getInfo().getName();
        String subtitle = itemData.getSubtitle();
        String imageUrl = itemData.getInfo().getImageUrl();
        // With animation the subtitle changes through AnimatedTextView. The name and avatar are
        // always set immediately.
        if (z) {
            this.textAnimators.apply(itemViewHolder4.subtitleText).animateText(subtitle);
        } else {
            itemViewHolder4.subtitleText.setText(subtitle);
        }
        itemViewHolder4.nameText.setText(name);
        itemViewHolder4.avatar.setImageRequest(ImageRequest.fromUrl(imageUrl));
    }

    public void setTitle(String str) {
        for (TweetRowHolder titleView : viewSets) {
            titleView.getTitleView().setText(str);
        }
    }

    public void setCountsVisible(boolean z) {
        for (TweetRowHolder primaryItem : viewSets) {
            TextView textView = primaryItem.getPrimaryItem().subtitleText;
            TextView textView2 = primaryItem.getSecondaryItem().subtitleText;
            int i = 8;
            // Both subtitles of every holder are shown or set GONE together.
            textView.setVisibility(z ? 0 : 8);
            if (z) {
                i = 0;
            }
            textView2.setVisibility(i);
        }
    }

    public void setMode(int i) {
        mode = i;
        // Any mode other than 2 hides the collapsed holders, while mode 2 lays out the two copies.
        if (i != 2) {
            hideAll();
        } else {
            updateSecondaryLayout();
        }
    }

    public void setSelectedTab(int i) {
        for (TweetRowHolder tweetRowHolder : viewSets) {
            // -1 makes both items bold with dividers hidden. 0 highlights the primary item with
            // its divider, and 1 highlights the secondary item. Any other value leaves the styles
            // unchanged.
            if (i == -1) {
                applyBoldHidden(tweetRowHolder.getPrimaryItem());
                applyBoldHidden(tweetRowHolder.getSecondaryItem());
            } else if (i == 0) {
                applyBoldVisible(tweetRowHolder.getPrimaryItem());
                applyPlainStyle(tweetRowHolder.getSecondaryItem());
            } else if (i == 1) {
                applyPlainStyle(tweetRowHolder.getPrimaryItem());
                applyBoldVisible(tweetRowHolder.getSecondaryItem());
            }
        }
    }

    public void onOffsetChanged(float f) {
        // The offset value itself is unused; only the current screen positions matter.
        updateVisibility();
    }

    // Shows the secondary copy once it has scrolled to or below the primary one.
    private void updateVisibility() {
        if (mode == 2 && secondaryView != null) {
            int[] iArr = new int[2];
            secondaryView.getView().getLocationOnScreen(iArr);
            int[] iArr2 = new int[2];
            primaryView.getView().getLocationOnScreen(iArr2);
            // Compares screen y positions. With the secondary at y 300 and the primary at y 280,
            // the secondary is shown and the primary becomes INVISIBLE (4), which keeps its space.
            // When the secondary is above the primary, the secondary is set GONE and the primary
            // is shown.
            if (iArr[1] >= iArr2[1]) {
                secondaryVisible = true;
                secondaryView.getView().setVisibility(0);
                primaryView.getView().setVisibility(4);
            } else {
                secondaryVisible = false;
                secondaryView.getView().setVisibility(8);
                primaryView.getView().setVisibility(0);
            }
        }
    }

    public static class AnimatedTextView {
        private static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
        private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
        private final TextView textView;

        public AnimatedTextView(TextView textView) {
            this.textView = textView;
        }

        static TextView textViewOf(AnimatedTextView animatedTextView) {
            return animatedTextView.textView;
        }

        static Interpolator getDecelerateInterpolator() {
            return decelerateInterpolator;
        }

        public void animateText(String str) {
            final ViewPropertyAnimatorCompat animate = ViewCompat.animate(textView);
            // Clearing the listener first drops any end handler left on this view's animator by an
            // earlier run. The text then shrinks to 0.33 scale and fades out over 175 ms with
            // acceleration.
            animate.setListener(null).scaleX(0.33f).scaleY(0.33f).alpha(0.0f).setDuration(175).withLayer().setInterpolator(accelerateInterpolator).setListener(new SimpleViewAnimatorListener() {
                @Override
                public void onAnimationEnd(View view) {
                    // The listener is cleared before the fade-in starts on the same animator;
                    // otherwise the end of the fade-in would run this handler again. The new text
                    // is set while hidden and grows back over another 175 ms.
                    animate.setListener(null);
                    textViewOf(AnimatedTextView.this).setText(str);
                    ViewCompat.animate(textViewOf(AnimatedTextView.this)).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(175).withLayer().setInterpolator(getDecelerateInterpolator()).start();
                }
            }).start();
        }
    }
}
