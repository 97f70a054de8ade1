/*
 * An action sheet item holding a fixed key and a replaceable ItemModel. It takes its label, icon
 * and text colors from ColorRes2 constants, uses the shared ActionSheetItemBinder, and forwards
 * text lookup to ActionItemDefaults.
 */
package unnamed;

import android.content.Context;

public abstract class ModelBackedAction implements ActionItem {
    protected final String key;
    /**
     * Not final because setModel can swap it, so getModel returns whichever model was set last.
     */
    protected ItemModel model;

    public ModelBackedAction(String key, ItemModel model) {
        this.key = key;
        this.model = model;
    }

    public int getLabelResId() {
        return ColorRes2.LABEL_COLOR;
    }

    public ItemModel getModel() {
        return this.model;
    }

    @Override
    public int getIconColor() {
        return ColorRes2.ICON_COLOR;
    }

    @Override
    public int getTextColor() {
        return ColorRes2.TEXT_COLOR;
    }

    @Override
    public ActionSheetItemBinder getBinder() {
        return ActionSheetItemBinder.INSTANCE;
    }

    public void setModel(ItemModel model) {
        this.model = model;
    }

    @Override
    public String getText(Context context) {
        return ActionItemDefaults.getText(this, context);
    }
}
