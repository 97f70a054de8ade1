/*
 * Binds a ResultPair to an inflated generic card view. createViewHolder inflates the layout, and
 * bindViewHolder runs the base binding before handing the pair's first and second ranges to the
 * holder as title and subtitle. The holder looks up both TextViews once, when it is constructed.
 * It renders each range through the TextViewBinder given to the binder's constructor, and hides a
 * view whose range is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CardViewBinder extends BaseItemBinder<ResultPair, CardViewBinder.CardViewHolder> {
    private final TextViewBinder actionHandler;

    public CardViewBinder(TextViewBinder header) {
        super(ResultPair.class);
        this.actionHandler = header;
    }

    @Override
    public CardViewHolder createViewHolder(ViewGroup viewGroup) {
        return new CardViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup);
    }

    @Override
    public void bindViewHolder(CardViewHolder vh, ResultPair resultPair, CompletableAction viewEventHandler) {
        super.bindViewHolder(vh, resultPair, viewEventHandler);
        vh.bindTitle(this.actionHandler, resultPair.first);
        vh.bindSubtitle(this.actionHandler, resultPair.second);
    }

    public static class CardViewHolder extends BaseViewHolder {
        private final TextView subtitleView;
        private final TextView titleView;

        public CardViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            // attachToRoot is false, so viewGroup only supplies layout parameters and the inflated
            // view is not added to it here.
            super(layoutInflater.inflate(LayoutIds.generic_card_view, viewGroup, false));
            View heldView = getHeldView();
            this.titleView = (TextView) heldView.findViewById(ViewIds.title);
            this.subtitleView = (TextView) heldView.findViewById(ViewIds.subtitle);
        }

        public void bindTitle(TextViewBinder textViewRichTextBinder, BoundedRange boundedRange) {
            if (boundedRange != null) {
                // 0 is View.VISIBLE. It has to be set again on every bind, because a holder that
                // was earlier bound with a null title had its view hidden.
                this.titleView.setVisibility(0);
                textViewRichTextBinder.bind(this.titleView, boundedRange);
            } else {
                // 8 is View.GONE, so a missing title takes no space in the card instead of leaving
                // an empty gap.
                this.titleView.setVisibility(8);
            }
        }

        public void bindSubtitle(TextViewBinder textViewRichTextBinder, BoundedRange boundedRange) {
            if (boundedRange != null) {
                this.subtitleView.setVisibility(0);
                textViewRichTextBinder.bind(this.subtitleView, boundedRange);
            } else {
                // GONE (8) for a null subtitle, mirroring bindTitle; visibility is reset to
                // VISIBLE (0) on the next non-null bind.
                this.subtitleView.setVisibility(8);
            }
        }
    }
}
