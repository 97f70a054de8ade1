/*
 * A card view holder that looks up its child views by id in an already inflated layout and hands
 * them to the base CardViewHolder. It also keeps one more view that callers can attach a click
 * listener to. Its height ratio comes from the compact value in CardDimensions.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Card view holder with an extra clickable action view.
 */
public class CompactCardViewHolder extends CardViewHolder {

    private final View actionView;

    CompactCardViewHolder(LayoutInflater inflater, Resources resources, View cardLayout, TextView cardTitleView,
            TextView cardDomainView, ViewGroup cardContainer, View leftImageView,
            View cardImageLayout, View actionView) {
        super(inflater, resources, cardLayout, cardTitleView, cardDomainView, cardContainer,
                leftImageView, cardImageLayout);
        this.actionView = actionView;
    }

    /**
     * Inflates nothing itself: the layout must already contain every id. findViewById returns null
     * for a missing id, and that null is passed on as is. Resources are taken from the layout.
     */
    public static CompactCardViewHolder inflate(LayoutInflater inflater, View layout) {
        TextView titleView = (TextView) layout.findViewById(CardViewIds.card_title);
        TextView domainView = (TextView) layout.findViewById(CardViewIds.card_domain);
        ViewGroup cardContainer = (ViewGroup) layout.findViewById(CardViewIds.card_container);
        View leftImageView = layout.findViewById(CardViewIds.left_image);
        View cardImageLayout = layout.findViewById(CardViewIds.card_image_layout);
        View actionView = layout.findViewById(CardViewIds.card_action);

        return new CompactCardViewHolder(inflater, layout.getResources(), layout, titleView, domainView, cardContainer, leftImageView, cardImageLayout, actionView);
    }

    @Override
    public float getHeightRatio() {
        return CardDimensions.compactHeightRatio();
    }

    /**
     * Replaces any listener previously set on the action view; passing null removes it.
     */
    public void setActionClickListener(View.OnClickListener listener) {
        actionView.setOnClickListener(listener);
    }
}
