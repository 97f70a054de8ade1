/*
 * Applies menu item settings in a way that works across platform versions. Each setter first
 * checks for the extension interface and calls its method, which has no API level check. Otherwise
 * it calls the platform MenuItem method only on API 26 or higher, and on older devices it does
 * nothing. setActionProvider differs: plain items only get a logged warning and are returned
 * unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class MenuItemHelper {

    /**
     * Returns whatever the extension returns, or else the original item, so the caller always gets
     * a usable MenuItem back.
     */
    public static MenuItem setActionProvider(MenuItem item, ActionProviderHandle provider) {
        if (item instanceof MenuItemExtension) {
            return ((MenuItemExtension)item).setActionProvider(provider);
        }
        Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
        return item;
    }

    /**
     * Modifiers are meta-state flags passed unchanged to the target. On a plain item below API 26,
     * both the character and the modifiers are dropped.
     */
    public static void setAlphabeticShortcut2(MenuItem item, char alphaChar, int modifiers) {
        if (item instanceof MenuItemExtension) {
            ((MenuItemExtension)item).setAlphabeticShortcut(alphaChar, modifiers);
        } else if (Build.VERSION.SDK_INT >= 26) {
            // These MenuItem overloads exist only from API 26, and calling them on older platforms
            // fails with a missing-method error, hence the version guard.
            item.setAlphabeticShortcut(alphaChar, modifiers);
        }

    }

    public static void setContentDescription2(MenuItem item, CharSequence contentDescription) {
        if (item instanceof MenuItemExtension) {
            ((MenuItemExtension)item).setContentDescription(contentDescription);
        } else if (Build.VERSION.SDK_INT >= 26) {
            item.setContentDescription(contentDescription);
        }

    }

    /**
     * The tint list is handed on as given, null included. Its meaning is left to the target item.
     */
    public static void setIconTintList2(MenuItem item, ColorStateList tint) {
        if (item instanceof MenuItemExtension) {
            ((MenuItemExtension)item).setIconTintList(tint);
        } else if (Build.VERSION.SDK_INT >= 26) {
            item.setIconTintList(tint);
        }

    }

    public static void setIconTintMode2(MenuItem item, PorterDuff.Mode tintMode) {
        if (item instanceof MenuItemExtension) {
            ((MenuItemExtension)item).setIconTintMode(tintMode);
        } else if (Build.VERSION.SDK_INT >= 26) {
            item.setIconTintMode(tintMode);
        }

    }

    public static void setNumericShortcut2(MenuItem item, char numericChar, int modifiers) {
        if (item instanceof MenuItemExtension) {
            ((MenuItemExtension)item).setNumericShortcut(numericChar, modifiers);
        } else if (Build.VERSION.SDK_INT >= 26) {
            item.setNumericShortcut(numericChar, modifiers);
        }

    }

    public static void setTooltipText2(MenuItem item, CharSequence tooltipText) {
        if (item instanceof MenuItemExtension) {
            ((MenuItemExtension)item).setTooltipText(tooltipText);
        } else if (Build.VERSION.SDK_INT >= 26) {
            item.setTooltipText(tooltipText);
        }

    }
    
}
