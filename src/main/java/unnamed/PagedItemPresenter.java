/*
 * Shows a clickable position indicator for paged items. onBind and onUnbind attach and detach the
 * click listener. onUpdate decides visibility from the item content and the policy, and rewrites
 * the accessibility description only when the index or count has changed. currentIndex and
 * totalCount cache the last values written, and clicks reach the listener only while bound.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public class PagedItemPresenter extends ItemViewBinder<PagedItemPresenter.PagedItemHost> implements View.OnClickListener {

    public interface PagedItemHost extends ViewHost {
        View getContentView();
    }

    public interface PagedItemListener {
        void onClicked();
    }


    private int totalCount;
    private final PagedItemPresenter.PagedItemListener listener;
    private ComposeItemState visibilityPolicy;
    private int currentIndex;
    private View getView() {
        return this.getViewHost().getContentView();
    }

    @Override
    protected void onBind(ItemState state) {
        this.getView().setOnClickListener(this);
    }

    @Override
    protected void onUnbind(ItemState state) {
        this.getView().setOnClickListener(null);
    }

    @Override
    protected void onUpdate(ItemState state) {
        AwardInfo tweet = state.getContent();
        // Shown only when the title is empty, the item is focused and there are several items;
        // otherwise it is GONE and frees its layout space.
        boolean shouldShow = TextUtils.isEmpty(tweet.getTitle())
                && this.visibilityPolicy.getFocusState(state) == ItemFocus.State.FOCUSED
                && this.visibilityPolicy.hasMultipleItems();
        if (shouldShow) {
            this.getView().setVisibility(View.VISIBLE);
            // A single item, or an unchanged index and count, skips the string lookup and
            // description update.
            if (this.visibilityPolicy.isSingle() || (this.currentIndex == this.visibilityPolicy.indexOf(state) && this.totalCount == this.visibilityPolicy.getItemCount())) {
                return;
            }
            this.currentIndex = this.visibilityPolicy.indexOf(state);
            this.totalCount = this.visibilityPolicy.getItemCount();
            this.updateContentDescription();
        } else {
            this.getView().setVisibility(View.GONE);
        }
    }

    private void updateContentDescription() {
        if (this.isBound()) {
            String text =
                    this.getView().getResources().getString(PagerStrings.item_position, this.currentIndex + 1, this.totalCount);
            this.getView().setContentDescription(text);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive after unbinding are ignored.
        if (this.isBound()) {
            this.listener.onClicked();
        }
    }

    public PagedItemPresenter(PagedItemPresenter.PagedItemHost host, ComponentBinding.ActivityResultHandler activityResultHandler, PagedItemPresenter.PagedItemListener listener, ComposeItemState visibilityPolicy) {
        super(host, activityResultHandler);
        this.listener = listener;
        this.visibilityPolicy = visibilityPolicy;
    }
}
