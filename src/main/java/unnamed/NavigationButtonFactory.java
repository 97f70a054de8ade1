/*
 * Builds the search, home and notifications buttons and wires their clicks. buildButtons walks the
 * requested button codes in order and creates each button only when its flag allows it. Every
 * created button shares one click listener, and dispatchClick routes each click by view id to one
 * of three callbacks. Every button uses the same background color resource, and each one resolves
 * a tinted icon from its own theme attribute and color attribute.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class NavigationButtonFactory {

    /**
     * Unlike the other two buttons, the search button gets no label.
     */
    public static NavigationButton createSearchButton(final Context context) {
        final NavigationButton context2 = new NavigationButton(context);
        context2.setContentDescription(context.getResources().getString(StringIds.searchDescription));
        context2.setId(NavigationIds.searchButton);
        context2.setIcon(AttrResolver.getTintedIcon(context, TabAttrIds.searchIcon,
            ColorAttrs.searchIconColor));
        context2.setBackgroundColor(
            ColorResolver.getColor(context, ColorRes.buttonBackground));
        return context2;
    }

    public static NavigationButton createHomeButton(final Context context) {
        final NavigationButton context2 = new NavigationButton(context);
        context2.setId(NavigationIds.homeButton);
        context2.setContentDescription(context.getString(StringIds.homeDescription));
        context2.setIcon(AttrResolver.getTintedIcon(context, TabAttrIds.homeIcon,
            ColorAttrs.homeIconColor));
        // Only the home button sets a label.
        context2.setLabel(NavigationLabels.homeLabel);
        context2.setBackgroundColor(
            ColorResolver.getColor(context, ColorRes.buttonBackground));
        return context2;
    }

    public static NavigationButton createNotificationsButton(final Context context) {
        final NavigationButton context2 = new NavigationButton(context);
        context2.setId(NavigationIds.notificationsButton);
        context2.setContentDescription(context.getString(StringIds.notificationsDescription));
        context2.setIcon(AttrResolver.getTintedIcon(context, TabAttrIds.notificationsIcon,
            ColorAttrs.notificationsIconColor));
        context2.setBackgroundColor(
            ColorResolver.getColor(context, ColorRes.buttonBackground));
        return context2;
    }

    public static View[] buildButtons(int[] buttonsToAdd, final FragmentActivity activity,
        final MediaPicker mediaPicker,
        final OnPrimaryActionListener onPrimaryActionListener,
        final OnTabActionListener onTabActionListener, boolean hideHomeButton,
        int eventId) {
        // One listener serves every button, and dispatchClick tells the buttons apart by the ids
        // set in the create methods.
        View.OnClickListener onClickListener =
            v -> dispatchClick(mediaPicker, onPrimaryActionListener, onTabActionListener, v);
        // The notifications button is allowed only when eventId is 3 or 5.
        boolean shouldAddNotifsButton = eventId == 3 || eventId == 5;
        // The search button is allowed for every eventId except 4.
        boolean shouldAddSearchButton = eventId != 4;
        // Sized for the worst case in which every requested code produces a button.
        CollectionUtils2<View> views = CollectionUtils2.createList(buttonsToAdd.length);
        for (int button : buttonsToAdd) {
            View viewButton = null;
            // Codes other than 0, 1 and 2 leave viewButton null and are skipped. For example,
            // codes {0, 1, 2} with eventId 4 and hideHomeButton false give only the home button,
            // because 4 blocks search and is neither 3 nor 5.
            switch (button) {
                case 0:
                    if (shouldAddSearchButton) {
                        viewButton = createSearchButton(activity);
                    }
                    break;
                case 1:
                    if (!hideHomeButton) {
                        viewButton = createHomeButton(activity);
                    }
                    break;
                case 2:
                    if (shouldAddNotifsButton) {
                        viewButton = createNotificationsButton(activity);
                    }
                    break;
            }
            // Skipped codes leave no gap, so the array can be shorter than buttonsToAdd but keeps
            // the requested order.
            if (viewButton != null) {
                viewButton.setOnClickListener(onClickListener);
                views.add(viewButton);
            }
        }
        List<View> listButtons = views.toList();
        return listButtons.toArray(new View[listButtons.size()]);
    }

    /**
     * A view whose id matches none of the three button ids is ignored.
     */
    private static void dispatchClick(MediaPicker mediaPicker,
        OnPrimaryActionListener onPrimaryActionView,
        OnTabActionListener onTabActionView, View v) {
        int id = v.getId();
        // The home button's id opens the media picker's gallery, not a tab callback.
        if (id == NavigationIds.homeButton) {
            mediaPicker.openGalleryPicker();
        } else if (id == NavigationIds.searchButton) {
            onPrimaryActionView.onPrimaryAction();
        } else if (id == NavigationIds.notificationsButton) {
            onTabActionView.onSecondaryAction();
        }
    }

    public interface OnTabActionListener {
        void onSecondaryAction();
    }

    public interface OnPrimaryActionListener {
        void onPrimaryAction();
    }
}
