/*
 * Card view holder that adds two panels, shown one at a time, and a clickable action view to the
 * title, subtitle, content, thumbnail and call-to-action views kept by CardViewHolderBase. The
 * create factory looks up every view by id in an already inflated card root and passes them all to
 * the constructor.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CardContentViewHolder extends CardViewHolderBase {
    private final View primaryPanel;
    private final View secondaryPanel;
    private final View actionView;

    /**
     * Expects the view to contain all eight ids; findViewById gives null for an absent id, and
     * that null is stored and dereferenced later by the panel or action methods.
     */
    public static CardContentViewHolder create(LayoutInflater inflater, View view) {
        TextView titleView = view.findViewById(CardViewIds.title);
        TextView subtitleView = view.findViewById(CardViewIds.subtitle);
        ViewGroup contentContainer = view.findViewById(CardViewIds.content_container);
        View thumbnail = view.findViewById(CardViewIds.thumbnail);
        View cta = view.findViewById(CardViewIds.cta);
        View primaryPanel = view.findViewById(CardViewIds.primary_panel);
        View secondaryPanel = view.findViewById(CardViewIds.secondary_panel);
        View actionView = view.findViewById(CardViewIds.action);
        return new CardContentViewHolder(inflater,view.getResources(),view, titleView,subtitleView,contentContainer,thumbnail,cta,primaryPanel,secondaryPanel,actionView);
    }

    public CardContentViewHolder(LayoutInflater inflater, Resources resources, View cardRootView, TextView titleView, TextView subtitleView, ViewGroup contentContainer, View thumbnail, View cta, View primaryPanel, View secondaryPanel, View actionView) {
        super(inflater, resources, cardRootView, titleView, subtitleView, contentContainer, thumbnail, cta);
        this.primaryPanel = primaryPanel;
        this.secondaryPanel = secondaryPanel;
        this.actionView = actionView;
    }

    public void setActionListener(View.OnClickListener listener) {
        actionView.setOnClickListener(listener);
    }

    /**
     * The two show methods always set opposite visibilities, and they use GONE rather than
     * INVISIBLE, so the hidden panel takes no layout space.
     */
    public void showPrimaryPanel() {
        primaryPanel.setVisibility(View.VISIBLE);
        secondaryPanel.setVisibility(View.GONE);
    }

    public void showSecondaryPanel() {
        primaryPanel.setVisibility(View.GONE);
        secondaryPanel.setVisibility(View.VISIBLE);
    }


    /**
     * Replaces the base class ratio with the shared default from CardDimensions.
     */
    @Override
    public float getAspectRatio() {
        return CardDimensions.defaultAspectRatio();
    }
}
