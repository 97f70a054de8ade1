/*
 * Contracts for a menu view and the smaller views it can be built from. The outer view takes a
 * listener, fills itself from a menu resource id plus item callbacks, looks items up by id, shows,
 * closes and clears, and binds to a profile user and user settings. The nested interfaces cover
 * action items, item selection, a context menu, per-item callbacks, item lists with and without a
 * header, and a popup. All but MenuItemCallback expose their root View through getView.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface MenuView {
    void setListener(MenuListener listener);

    void setItems(int menuResId, List<MenuItemCallback> items);

    MenuItemData findItem2(int id);

    void clear();

    void show4();

    void onClose();

    void bind(TwitterUser profileUser, UserSettings userSettings);

    interface ActionItemView {
        void setActionIcon(int resId);

        void setActionView(View actionView);

        View getView();

        void setContentDescription(CharSequence contentDescription);
    }

    interface ItemSelectionView {
        void setListener(MenuListener listener);

        void setSelectionItems(Event<MenuSelection.Item> items);

        View getView();
    }

    interface ContextMenuView {
        void setListener(MenuListener listener);

        void bind(TwitterUser profileUser, UserSettings userSettings);

        void show5();

        void hide();

        View getView();
    }

    /**
     * Links an item id to the handler that receives the selected MenuItemData.
     */
    interface MenuItemCallback {
        int getItemId();

        void onItemSelected(MenuItemData item);
    }

    interface MenuItemsView {
        void setListener(MenuListener listener);

        void setMenuItems(List<MenuItemData> items);

        void clearItems();

        void refresh();

        MenuItemData findItem(int id);

        View getView();
    }

    /**
     * Same operations as MenuItemsView, plus setHeader.
     */
    interface MenuView2 {
        void setListener(MenuListener listener);

        void setMenuItems(List<MenuItemData> items);

        void clearItems();

        void setHeader(MenuHeader header);

        void refresh();

        MenuItemData findItem(int id);

        View getView();
    }

    interface PopupMenuView {
        View getView();

        void showAt(View view, int id);

        void hide();

        void dismiss();

        void show();


    }
}
