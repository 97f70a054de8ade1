/*
 * Binds the views of one guest row in a chat list and turns taps into listener calls. The
 * constructor looks up each child view once, tints the icon and rounds the avatar on its start
 * side. It also registers this holder as the click listener on both the row and the guest action
 * button. onClick reads currentItem, a public field holding the bound item, and picks an action
 * click, an item click or a cancel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.periscope.android.hydra.broadcaster.HydraGuestActionButton;
import tv.periscope.android.view.MaskImageView;
import tv.periscope.android.view.PsImageView;
import tv.periscope.android.view.PsTextView;

public class GuestViewHolder2 extends BaseGuestViewHolder implements View.OnClickListener {
    public final View containerView;
    public final PsTextView titleText;
    public final TextView subtitleText;
    public final MaskImageView avatarImage;
    public final View iconContainer;
    public final ImageView iconImage;
    public final TextView labelText;
    public final ImageView badgeImage;
    public final PsImageView secondaryImage;
    public final View overlayView;
    public final PsImageView tertiaryImage;
    public final PsTextView detailText;
    public final PsImageView accentImage;
    public final View footerView;
    public final HydraGuestActionButton guestActionButton;

    /**
     * onClick takes the guest id from this item. A tap on the action button while it is null is
     * handled like a row tap instead.
     */
    public ChatItem currentItem;
    public final PsImageView thumbnailImage;

    public GuestViewHolder2(View view, ChatItemListener listener, ClickHandler clickHandler) {
        super(view, listener, clickHandler);
        this.containerView = view.findViewById(ViewIds.container);
        this.titleText = (PsTextView)view.findViewById(ViewIds.title);
        this.subtitleText = (TextView)view.findViewById(ViewIds.subtitle);
        this.avatarImage = (MaskImageView)view.findViewById(ViewIds.avatar);
        this.badgeImage = (ImageView)view.findViewById(ViewIds.badge);
        this.iconContainer = view.findViewById(ViewIds.iconContainer);
        this.overlayView = view.findViewById(ViewIds.overlay);
        this.iconImage = (ImageView)view.findViewById(ViewIds.icon);
        this.labelText = (TextView)view.findViewById(ViewIds.label);
        this.thumbnailImage = (PsImageView)view.findViewById(ViewIds.thumbnail);
        this.iconImage.setColorFilter(view.getContext().getResources().getColor(ColorIds.iconTint));
        this.secondaryImage = (PsImageView)view.findViewById(ViewIds.secondaryImage);
        this.tertiaryImage = (PsImageView)view.findViewById(ViewIds.tertiaryImage);
        this.accentImage = (PsImageView)view.findViewById(ViewIds.accentImage);
        this.detailText = (PsTextView)view.findViewById(ViewIds.detail);
        this.footerView = view.findViewById(ViewIds.footer);
        this.guestActionButton = (HydraGuestActionButton) view.findViewById(ViewIds.guestActionButton);
        float cornerRadius = view.getResources().getDimension(DimenIds.cornerRadius);
        // Round only the corners on the start side of the layout
        if (LayoutUtils.isRtl(view.getContext())) {
            // Right-to-left rounds the second and third entries and left-to-right rounds the first
            // and fourth, so the same radius always lands on the start side.
            this.avatarImage.setCornerRadius(new float[]{0.0F, cornerRadius, cornerRadius, 0.0F});
        } else {
            this.avatarImage.setCornerRadius(new float[]{cornerRadius, 0.0F, 0.0F, cornerRadius});
        }

        // The row and the action button share this one listener, and onClick tells them apart by
        // checking whether the tapped view is the action button type.
        view.setOnClickListener(this);
        guestActionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ChatItemListener itemListener = this.listener;
        // Without a listener every tap is ignored, including taps on the action button.
        if (itemListener != null) {
            // An action button tap needs a bound item. Without one it falls through to the
            // clickability check below.
            if (view instanceof HydraGuestActionButton && this.currentItem != null) {
                itemListener.onActionClicked(this.currentItem.guestId);
            } else if (this.isClickable(this.currentItem)) {
                itemListener.onItemClicked(this.currentItem.guestId);
            } else {
                itemListener.onCancel();
            }
        }

    }
}
