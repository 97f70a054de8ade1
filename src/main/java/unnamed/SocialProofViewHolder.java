/*
 * Binds a social-proof row made of a summary text, an avatar stack and a toggle button.
 * bindSummary formats up to n user names plus an others-count into one localized string, picking a
 * template by entry count and by whether a prefix is used. bindAvatars feeds each user's
 * profileImageUrl to AvatarStackBinder. bindToggle and toggleFollow drive the button, and
 * toggleFollow also updates its accessibility description.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.ui.components.button.legacy.ToggleTwitterButton;

import java.util.List;

public class SocialProofViewHolder extends BaseViewHolder2 {
    private final TextView countText;
    private final ToggleTwitterButton toggleButton;
    private final AvatarStackBinder avatarsBinder;
    private final ViewSlot<ViewGroup> avatarsRenderer;
    private final LinearLayout avatarsLayout;
    private final Context context;

    public SocialProofViewHolder(final View zHolder) {
        // The held view is the social_proof_container inside zHolder, while the child views below
        // are looked up from zHolder itself.
        super(zHolder.findViewById(ProfileViewIds.social_proof_container));
        this.context = zHolder.getContext();
        this.countText = (TextView) zHolder.findViewById(ProfileViewIds.summary_text);
        this.toggleButton = (ToggleTwitterButton) zHolder.findViewById(ProfileViewIds.toggle_button);
        this.avatarsLayout = (LinearLayout) zHolder.findViewById(ProfileViewIds.avatars_container);
        this.avatarsRenderer = new ViewSlot<>(this.avatarsLayout, ProfileViewIds.avatar_stub, ProfileViewIds.avatar_view);
        this.avatarsBinder = new AvatarStackBinder();
    }

    /**
     * Sets the button's accessibility description to the on or off string, so it matches the state
     * passed in.
     */
    private void updateToggleDescription(final boolean b) {
        if (b) {
            this.toggleButton.setContentDescription(this.context.getString(CommonStrings.toggled_on_description));
        } else {
            this.toggleButton.setContentDescription(this.context.getString(CommonStrings.toggled_off_description));
        }
    }

    /**
     * Up to two entries are spelled out after the prefix s; with three or more, only the first two
     * are used and s2, the others-count string, is passed as the last argument.
     */
    private static String formatNamesWithSuffix(final String s, final List<CharSequence> list, final String s2, final Resources resources) {
        switch (list.size()) {
            case 0: {
                return "";
            }
            case 1: {
                return resources.getString(SocialProofStrings.with_prefix_one, new Object[]{s, list.get(0)});
            }
            case 2: {
                return resources.getString(SocialProofStrings.with_prefix_two, new Object[]{s, list.get(0), list.get(1)});
            }
            default: {
                return resources.getString(SocialProofStrings.with_prefix_more, new Object[]{s, list.get(0), list.get(1), s2});
            }
        }
    }

    /**
     * Up to three entries are spelled out; with four or more, only the first three are used and s,
     * the others-count string, is passed as the last argument.
     */
    private static String formatNamesList(final List<CharSequence> list, final String s, final Resources resources) {
        switch (list.size()) {
            case 0: {
                return "";
            }
            case 1: {
                return resources.getString(SocialProofStrings.list_one, new Object[]{list.get(0)});
            }
            case 2: {
                return resources.getString(SocialProofStrings.list_two, new Object[]{list.get(0), list.get(1)});
            }
            case 3: {
                return resources.getString(SocialProofStrings.list_three, new Object[]{list.get(0), list.get(1), list.get(2)});
            }
            default: {
                return resources.getString(SocialProofStrings.list_more, new Object[]{list.get(0), list.get(1), list.get(2), s});
            }
        }
    }

    private String formatSummary(final String s, final List<TwitterUser> list, final int n, final int n2, final NameFormatter nameFormatter, final boolean b) {
        final ActionList names = ActionList.create();
        // Only the first n users are named; when n exceeds the list size, all of them are.
        final List<TwitterUser> subList = list.subList(0, Math.min(list.size(), n));
        for (int i = 0; i < subList.size(); ++i) {
            names.add(nameFormatter.format(subList.get(i).getName()));
        }
        final Resources resources = this.getHeldView().getResources();
        String quantityString = "";
        // The pluralized count is appended as a list entry and also passed on. Example: five
        // users, n = 2, no prefix gives [A, B, count] of size 3, so list_three shows A, B and the
        // count. With n = 3 there are four entries, and list_more receives A, B, C and the count.
        if (n2 > 0) {
            quantityString = resources.getQuantityString(SocialProofPlurals.others_count, n2, new Object[]{n2});
            names.add(quantityString);
        }
        final List list2 = (List) names.build();
        // The prefixed templates apply only when b is set and s is non-empty; otherwise the prefix
        // is dropped.
        if (b && StringUtils.isNotEmpty(s)) {
            return formatNamesWithSuffix(s, list2, quantityString, resources);
        }
        return formatNamesList(list2, quantityString, resources);
    }

    private static List<String> extractDisplayNames(final List<TwitterUser> list) {
        if (CollectionUtils.isEmpty(list)) {
            return ActionList.empty();
        }
        // Each user maps to its profileImageUrl, and a null or empty list gives an empty result.
        return CollectionUtils.transform(list, user -> getDisplayName(user));
    }

    private static String getDisplayName(TwitterUser user) {
        return user.profileImageUrl;
    }

    public void setVisible(final boolean b) {
        this.getHeldView().setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void toggleFollow() {
        this.toggleButton.toggle();
        // Reading isToggled after toggle() makes the description follow the button's new state.
        this.updateToggleDescription(this.isToggled());
    }

    public void bindSummary(final String s, final List<TwitterUser> list, final NameFormatter nameFormatter, final Integer n, final boolean b) {
        // n is unboxed, so a null n throws NullPointerException; when n is at least the list size,
        // n2 is zero or negative and no count is added.
        final int n2 = list.size() - n;
        this.countText.setText(this.formatSummary(s, list, n, n2, nameFormatter, b));
        this.countText.setVisibility(View.VISIBLE);
    }

    public void bindAvatars(final List<TwitterUser> list, final String contentDescription, final View.OnClickListener onClickListener) {
        this.avatarsBinder.bindAvatarsWhenReady(extractDisplayNames(list), this.avatarsRenderer);
        this.avatarsLayout.setVisibility(View.VISIBLE);
        this.avatarsLayout.setContentDescription(contentDescription);
        // Without a listener the layout is made non-clickable, but any listener set earlier is not
        // removed.
        if (onClickListener != null) {
            this.avatarsLayout.setOnClickListener(onClickListener);
        } else {
            this.avatarsLayout.setClickable(false);
        }
    }

    public void bindToggle(final boolean b, final boolean toggledOn, final View.OnClickListener onClickListener) {
        this.toggleButton.setVisibility(b ? View.VISIBLE : View.GONE);
        this.toggleButton.setOnClickListener(onClickListener);
        this.toggleButton.setToggledOn(toggledOn);
    }

    public CharSequence getToggleText() {
        return this.toggleButton.getText();
    }

    public void hideSummary() {
        this.countText.setVisibility(View.GONE);
    }

    public boolean isToggled() {
        return this.toggleButton.isToggledOn();
    }

    public void stretchToggleLayout() {
        final View viewById = this.getHeldView().findViewById(ToggleLayoutIds.toggle_container);
        viewById.setPadding(viewById.getPaddingLeft(), viewById.getPaddingTop(), viewById.getPaddingRight(), 0);
        final ViewGroup.LayoutParams layoutParams = this.toggleButton.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the button spans its container, whose
        // bottom padding was zeroed above.
        layoutParams.width = -1;
        this.toggleButton.setLayoutParams(layoutParams);
    }
}
