/*
 * Binds one profile card row: title, optional social context with one avatar, an icon, an action
 * button, a card area, a divider and a footer. The views are looked up once in the constructor.
 * The title and social-context views are required and throw if missing; the other views are not
 * checked there. Each setter changes only its own views, except setActionsVisible() and
 * applyEmphasis(), which change several views or the layout order. The holder also records the
 * adapter position given to setPosition().
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.twitter.media.ui.image.UserImageView;

import java.util.List;
import java.util.Objects;

public class ProfileCardViewHolder extends BaseViewHolder2
        implements PositionAware {
    private final TextView titleText;
    private final UserImageView socialContextAvatar;
    private final ViewGroup socialContextGroup;
    private final TextView socialContextText;
    private final View dividerView;
    private final ViewGroup containerView;
    private final Button actionButton;
    private final ImageView iconImage;
    private final View headerView;
    private final View cardView;
    private final View itemView;
    private final View footerView;
    /**
     * Last position passed to setPosition(); it is stored only and is not derived from the view.
     */
    private int position;

    public ProfileCardViewHolder(Context context, ViewGroup parent) {
        // The context argument is unused; inflation uses the parent's context and does not attach
        // to the parent, leaving that to the caller.
        this(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.profile_card, parent, false));
    }

    public ProfileCardViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;

        headerView = itemView.findViewById(ProgressResIds.header);
        // A missing title or social-context view throws NullPointerException here instead of
        // failing in a later setter.
        titleText = (TextView) Objects.requireNonNull(itemView.findViewById(ProgressResIds.title));
        cardView = itemView.findViewById(ProgressResIds.card);
        socialContextGroup = (ViewGroup)
                Objects.requireNonNull(itemView.findViewById(ProgressResIds.social_context));
        socialContextText = (TextView)
                Objects.requireNonNull(socialContextGroup.findViewById(ProgressResIds.social_context_text));
        socialContextAvatar = (UserImageView)
                Objects.requireNonNull(socialContextGroup.findViewById(ProgressResIds.social_context_avatar));
        iconImage = (ImageView) itemView.findViewById(IconIds.icon);
        // Unlike the other views, the action button is looked up in the view returned by
        // getHeldView().
        actionButton = (Button) getHeldView().findViewById(ProgressResIds.action_button);
        containerView = (ViewGroup) itemView.findViewById(ProgressResIds.container);
        dividerView = itemView.findViewById(ProgressResIds.divider);
        footerView = itemView.findViewById(ProgressResIds.footer);
    }

    public void setTitleEnabled(boolean enabled) {
        if (enabled) {
            // Swaps the whole text appearance style rather than toggling a single attribute.
            TextViewStyler.setTextAppearance(titleText, TextAppearanceIds.title_enabled);
        } else {
            TextViewStyler.setTextAppearance(titleText, TextAppearanceIds.title_disabled);
        }
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Two different resources are used for the selected and default backgrounds, so each call
     * fully replaces the previous background.
     */
    public void setSelectedBackground(boolean selected) {
        if (selected) {
            itemView.setBackgroundResource(ResourceIds75.selected_background);
        } else {
            itemView.setBackgroundResource(LayoutIds33.default_background);
        }
    }

    public void hideActionButton() {
        actionButton.setVisibility(View.GONE);
    }

    public void applyEmphasis(SearchSettings.DisplayStyle displayStyle) {
        // Only ContextEmphasis changes anything; every other style leaves the layout and title
        // style as they are.
        switch (displayStyle) {
            case ContextEmphasis:
                // Move the social context to the top
                containerView.removeView(socialContextGroup);
                // Removing first is needed because a view that already has a parent cannot be
                // added again. This also makes repeated calls keep a single copy at index 0.
                containerView.addView(socialContextGroup, 0);
                titleText.setTextAppearance(itemView.getContext(), TextAppearanceIds.title_emphasized);
                break;
        }
    }

    public void setIconResource(int icon) {
        // A resource id of 0 hides the icon instead of setting an empty image.
        if (icon != 0) {
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageResource(icon);
        } else {
            iconImage.setVisibility(View.GONE);
        }
    }


    public void bindSocialContext(SocialContext ctx) {
        if (socialContextGroup != null && socialContextText != null) {
            // A null context or empty text hides the whole group, including the avatar.
            if (ctx != null && !StringUtilsKt.isNullOrEmpty(ctx.text)) {
                socialContextGroup.setVisibility(View.VISIBLE);
                socialContextText.setText(ctx.text);
                if (socialContextAvatar != null) {
                    // Only the first image URL is shown; when there are none, the avatar is hidden
                    // while the text stays visible.
                    if (!MapChecks.isEmpty(ctx.imageUrls)) {
                        String url = ctx.imageUrls.get(0);
                        socialContextAvatar.setVisibility(View.VISIBLE);
                        socialContextAvatar.setImageUrl(url);
                    } else {
                        socialContextAvatar.setVisibility(View.GONE);
                    }
                }
            } else {
                socialContextGroup.setVisibility(View.GONE);
            }

        }
    }

    public void setTitle(String title) {
        // The helper decides from the title whether to show or hide the view.
        TextViewUtils.setTextOrHide(titleText, title);
    }

    public void setActionClickListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    public void setActionText(String callToAction) {
        TextViewUtils.setTextOrHide(actionButton, callToAction);
    }

    public void setContainerClickListener(final View.OnClickListener listener) {
        containerView.setOnClickListener(listener);
        // Installs a new accessibility delegate on every call, replacing the previous one.
        androidx.core.view.ViewCompat.setAccessibilityDelegate(containerView, new androidx.core.view.AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The captured listener decides whether the node is announced as clickable, so
                // passing null also removes the click action.
                if (listener != null) {
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    info.setClickable(true);
                } else {
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    info.setClickable(false);
                }

            }
        });

    }

    public void bindPromotion(TimelineItem6 itemData,
                              View.OnClickListener clickListener,
                              List<NavigationItem.ItemDetails> items) {
        ModuleDetails details = itemData.details;
        // The card is shown only when the details exist and their entries are non-empty; the tags
        // carry the item and its navigation items for the click handler.
        if (details != null && !MapChecks.isEmpty(details.entries)) {
            cardView.setVisibility(View.VISIBLE);
            cardView.setOnClickListener(clickListener);
            cardView.setTag(TagIds.timeline_item, itemData);
            cardView.setTag(TagIds2.navigation_items, items);
        } else {
            // Clears the listener and both tags, so no click handler or data from an earlier
            // binding remains on the hidden card.
            cardView.setVisibility(View.GONE);
            cardView.setOnClickListener(null);
            cardView.setTag(TagIds.timeline_item, null);
            cardView.setTag(TagIds2.navigation_items, null);
        }
    }

    public void setFooterVisible(boolean visible) {
        footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setActionsVisible(boolean visible) {
        // The flag works inversely for most views: true hides the card, action button and
        // container and shows the divider; false does the opposite.
        int containerVisibility = visible ? View.GONE : View.VISIBLE;
        int dividerVisibility = visible ? View.VISIBLE : View.GONE;
        if (cardView != null) {
            // Only the card is null-checked; the action button, container and divider are used
            // directly.
            cardView.setVisibility(containerVisibility);
        }
        actionButton.setVisibility(containerVisibility);
        containerView.setVisibility(containerVisibility);
        dividerView.setVisibility(dividerVisibility);
    }
}
