/*
 * Adapts a SubMenuCompat to the platform SubMenu interface by forwarding each header, icon and
 * item call to the wrapped submenu. Every setter returns this wrapper, not the wrapped object, so
 * chained calls keep going through the adapter. The item is passed through the base class's
 * wrapItem before it is returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

class SubMenuWrapper extends MenuWrapperBase implements SubMenu
{
    private final SubMenuCompat wrappedSubMenu;

    SubMenuWrapper(Context context, SubMenuCompat subMenu)
    {
        super(context, subMenu);
        // Kept separately because the base class is given the same object but the submenu-only
        // calls need this type.
        wrappedSubMenu = subMenu;
    }

    @Override
    public void clearHeader()
    {
        wrappedSubMenu.clearHeader();
    }

    @Override
    public MenuItem getItem()
    {
        MenuItem item = wrappedSubMenu.getItem();
        // Wrapped so that callers get a MenuItem from the base class's wrapper and not the compat
        // item itself.
        return wrapItem(item);
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes)
    {
        wrappedSubMenu.setHeaderIcon(iconRes);
        // Returns the wrapper so that chained calls stay on the adapter.
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon)
    {
        wrappedSubMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes)
    {
        wrappedSubMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title)
    {
        wrappedSubMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view)
    {
        wrappedSubMenu.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes)
    {
        wrappedSubMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon)
    {
        wrappedSubMenu.setIcon(icon);
        return this;
    }
}
