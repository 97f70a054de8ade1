/*
 * View holder for a header row that shows a title, a pluralized member count, a tinted background
 * and an optional row of avatars. The constructor has the superclass inflate
 * FacepileLayouts.facepile_header, then looks up the four child views once and keeps them. onBind
 * clears both texts and hides the facepile, so callers set the title, count, color and users after
 * binding. One background color name is resolved through BottomSheetType to a color resource and
 * used both for the container and for the avatar style.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.twitter.ui.components.text.legacy.TypefacesTextView;
import com.twitter.ui.widget.FacepileView;
import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class FacepileHeaderViewHolder extends TapViewHolder {
    private final UserIdentifier userIdentifier;

    private final ConstraintLayout container;
    private final TypefacesTextView titleText;
    private final TypefacesTextView countText;
    private final FacepileView facepile;

    public FacepileHeaderViewHolder(UserIdentifier userIdentifier, LayoutInflater inflater) {
        super(inflater, FacepileLayouts.facepile_header);
        this.userIdentifier = userIdentifier;

        container = getHeldView().findViewById(FacepileIds.container);
        titleText = (TypefacesTextView) getHeldView().findViewById(FacepileIds.title);
        countText = (TypefacesTextView) getHeldView().findViewById(FacepileIds.count);
        facepile = (FacepileView) getHeldView().findViewById(FacepileIds.facepile);
    }


    /**
     * Resolves the name with BottomSheetType.Companion.fromName, takes that type's color resource
     * and reads the color through the container's Resources.
     */
    private int parseBackgroundColor(String backgroundColorName) {
        BottomSheetType type = BottomSheetType.Companion.fromName(backgroundColorName);
        int colorId = type.getColorRes();
        return container.getResources().getColor(colorId);
    }

    @Override
    public void onBind() {
        // Resets the row so that no text or avatars from an earlier bind stay visible.
        titleText.setText(null);
        countText.setText(null);
        facepile.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setBackgroundColorName(String backgroundColorName) {
        int color = parseBackgroundColor(backgroundColorName);
        container.setBackgroundColor(color);
    }

    /**
     * Example: with count 3, the plural form for 3 is chosen, and the text from TextFormatter3 for
     * 3 fills the format argument.
     */
    public void setCount(int count) {
        String countText = container.getResources().getQuantityString(
            FacepilePlurals.member_count, count,
            TextFormatter3.formatCount(container.getResources(), count));
        this.countText.setText(countText);
    }

    public void setFacepileUsers(List<TwitterUser> users, String backgroundColorName) {
        // An empty list hides the facepile without resolving a color, so backgroundColorName is
        // not read in that case.
        if (!users.isEmpty()) {
            int color = parseBackgroundColor(backgroundColorName);
            facepile.setAvatarStyle(
                container.getResources().getDimensionPixelSize(FacepileDimens.avatar_size),
                color,
                DimenIdentifier.border
            );
            // The viewer's user ID goes along with the avatars to the FacepileView.
            facepile.setAvatars(users, userIdentifier.getId());
            facepile.setVisibility(View.VISIBLE);
        } else {
            facepile.setVisibility(View.GONE);
        }
    }
}
