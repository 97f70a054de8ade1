/*
 * Draws one action row: an icon or profile image, a bold label, a description, a username badge
 * and a secondary icon, all inflated into this RelativeLayout. initAttributes reads the styled
 * attributes once, and callers then fill the row through setters. While the dark theme flag is on,
 * the label and description take the stored primary and secondary colors and icon tints are
 * cleared. Otherwise each setter resolves the color resource it is given.
 */
package tv.periscope.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tv.periscope.android.api.PsUser;

import unnamed.ActionSheetStyleables;
import unnamed.ColorRes2;
import unnamed.FollowButton;
import unnamed.ImageBinder;
import unnamed.ImageUrlLoader;
import unnamed.LayoutIds19;
import unnamed.ViewIds3;

public class ActionSheetItem extends RelativeLayout {
    private ImageView iconView;
    private ImageView profileImageView;
    private FrameLayout secondaryContainer;
    private FollowButton attachedView;
    private PsTextView labelView;
    private PsTextView descriptionView;
    private ImageView secondaryIconView;
    private UsernameBadgeView usernameBadge;
    /**
     * Set from XML attributes or from the setters; used only while darkThemeEnabled is true.
     */
    private int primaryTextColor;
    private int secondaryTextColor;
    private boolean darkThemeEnabled;

    public ActionSheetItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * Does nothing when no view is attached, so a second call is harmless.
     */
    public void removeAttachedView() {
        if (attachedView == null) {
            return;
        }
        secondaryContainer.removeView(attachedView);
        attachedView = null;
    }

    /**
     * Runs from the constructor, so the inflated children exist before any setter is called.
     */
    void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds19.action_sheet_item, this, true);

        iconView = (ImageView) findViewById(ViewIds3.action_item_icon);
        labelView = (PsTextView) findViewById(ViewIds3.action_item_label);
        descriptionView = (PsTextView) findViewById(ViewIds3.action_item_description);
        secondaryIconView = (ImageView) findViewById(ViewIds3.action_item_secondary_icon);
        usernameBadge = (UsernameBadgeView) findViewById(ViewIds3.action_item_username);
        secondaryContainer = (FrameLayout) findViewById(ViewIds3.action_item_secondary_container);
        profileImageView = (ImageView) findViewById(ViewIds3.action_item_profile_image);

        labelView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        TypedArray a = context.obtainStyledAttributes(attrs, ActionSheetStyleables.ActionSheetItem, defStyle, 0);
        int count = a.getIndexCount();
        // getIndexCount covers only the attributes actually given in XML or the style. An absent
        // primaryTextColor or secondaryTextColor therefore leaves its field at 0 until its setter
        // runs.
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);

            if (attr == ActionSheetStyleables.ActionSheetItem_icon) {
                iconView.setImageDrawable(a.getDrawable(attr));
            } else if (attr == ActionSheetStyleables.ActionSheetItem_iconTint) {
                iconView.setColorFilter(a.getColor(attr, 0));
            } else if (attr == ActionSheetStyleables.ActionSheetItem_label) {
                labelView.setText(a.getString(attr));
            } else if (attr == ActionSheetStyleables.ActionSheetItem_labelTextSize) {
                // The size is read in pixels, with a default of 16 px, and applied as pixels so it
                // is not scaled a second time.
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        a.getDimensionPixelSize(attr, 16));
            } else if (attr == ActionSheetStyleables.ActionSheetItem_primaryTextColor) {
                primaryTextColor = a.getColor(attr, getResources().getColor(ColorRes2.action_item_primary_text));
            } else if (attr == ActionSheetStyleables.ActionSheetItem_secondaryTextColor) {
                secondaryTextColor =
                        a.getColor(attr, getResources().getColor(ColorRes2.action_item_secondary_text));
            } else if (attr == ActionSheetStyleables.ActionSheetItem_darkTheme) {
                darkThemeEnabled = a.getBoolean(attr, false);
            }
        }
        a.recycle();
    }

    /**
     * In dark theme the resource argument is ignored and secondaryTextColor is used instead.
     */
    public void setDescription(CharSequence description, int descriptionTextColorRes) {
        descriptionView.setText(description);
        if (darkThemeEnabled) {
            descriptionView.setTextColor(secondaryTextColor);
        } else {
            descriptionView.setTextColor(getResources().getColor(descriptionTextColorRes));
        }
    }

    /**
     * A tintColorId of 0 leaves any earlier filter in place, such as one set by the iconTint
     * attribute; dark theme clears the filter instead. An iconResId of 0 clears the image.
     */
    public void setIcon(int iconResId, int tintColorId) {
        if (darkThemeEnabled) {
            iconView.clearColorFilter();
        } else if (tintColorId != 0) {
            iconView.setColorFilter(getResources().getColor(tintColorId));
        }

        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        } else {
            iconView.setImageDrawable(null);
        }
    }

    public void setLabel(CharSequence label, int labelTextColorRes) {
        labelView.setText(label);
        if (darkThemeEnabled) {
            labelView.setTextColor(primaryTextColor);
        } else {
            labelView.setTextColor(getResources().getColor(labelTextColorRes));
        }
    }

    /**
     * Follows the same rules as setIcon, applied to the secondary icon.
     */
    public void setSecondaryIcon(int iconResId, int tintColorId) {
        if (darkThemeEnabled) {
            secondaryIconView.clearColorFilter();
        } else if (tintColorId != 0) {
            secondaryIconView.setColorFilter(getResources().getColor(tintColorId));
        }

        if (iconResId != 0) {
            secondaryIconView.setImageResource(iconResId);
        } else {
            secondaryIconView.setImageDrawable(null);
        }
    }

    /**
     * Swaps the plain icon for the profile image and loads the user's small profile URL, passing
     * the display name along. user must not be null, since it is dereferenced.
     */
    public void bindProfileImage(PsUser user, ImageUrlLoader imageUrlLoader) {
        profileImageView.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
        ImageBinder.bindImage(
                profileImageView.getContext(),
                imageUrlLoader,
                profileImageView,
                user.getProfileUrlSmall(),
                user.displayName,
                0L);
    }

    public ImageView getProfileImage() {
        return profileImageView;
    }

    /**
     * A null badge is stored as VipBadge.NONE, so a badge from an earlier call does not stay on
     * the row. The text color always comes from the resource, whether or not dark theme is on.
     */
    public void setUsername(String text, PsUser.VipBadge vipBadge, int labelTextColorRes) {
        usernameBadge.setUsername(text);
        if (vipBadge != null) {
            usernameBadge.setVipStatus(vipBadge);
        } else {
            usernameBadge.setVipStatus(PsUser.VipBadge.NONE);
        }
        usernameBadge.setTextColor(getResources().getColor(labelTextColorRes));
    }

    /**
     * Sets plain text on the badge view without touching its VIP status.
     */
    public void setUsernameText(String label, int labelTextColorRes) {
        usernameBadge.setText(label);
        usernameBadge.setTextColor(getResources().getColor(labelTextColorRes));
    }

    /**
     * Only changes which colors later setter calls use; text already shown keeps its color.
     */
    public void setDarkThemeEnabled(boolean darkThemeEnabled) {
        this.darkThemeEnabled = darkThemeEnabled;
    }

    public void setDescriptionVisibility(int visibility) {
        descriptionView.setVisibility(visibility);
    }

    public void setIconVisibility(int visibility) {
        iconView.setVisibility(visibility);
    }

    public void setLabelVisibility(int visibility) {
        labelView.setVisibility(visibility);
    }

    public void setPrimaryTextColor(int primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public void setProfileImageVisibility(int visibility) {
        profileImageView.setVisibility(visibility);
    }

    public void setSecondaryIconContentDescription(String contentDescription) {
        secondaryIconView.setContentDescription(contentDescription);
    }

    public void setSecondaryIconVisibility(int visibility) {
        secondaryIconView.setVisibility(visibility);
    }

    public void setSecondaryTextColor(int secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

    public void setUsernameVisibility(int visibility) {
        usernameBadge.setVisibility(visibility);
    }
}
