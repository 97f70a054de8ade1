/*
 * Binds one action sheet row. A single shared stateless binder copies the holder's theme colors
 * and dark-theme flag onto the row view and records the data on the holder. It then fills the
 * icon, label and description from the data, resolving text through the holder root's context.
 */
package unnamed;

import tv.periscope.android.view.ActionSheetItem;

public class ActionSheetItemBinder implements ViewHolderBinder3<ActionSheetItemViewHolder, ActionSheetItemData> {
    public static ActionSheetItemBinder INSTANCE = new ActionSheetItemBinder();

    @Override
    public void bind(ActionSheetItemViewHolder actionSheetItemViewHolder, final ActionSheetItemData actionSheetItemData, int n) {
        ActionSheetItem actionSheetItem = actionSheetItemViewHolder.actionSheetItem;
        ActionSheetTheme actionSheetTheme = actionSheetItemViewHolder.style;
        actionSheetItem.setPrimaryTextColor(actionSheetTheme.primaryTextColor);
        actionSheetItem.setSecondaryTextColor(actionSheetTheme.secondaryTextColor);
        actionSheetItem.setDarkThemeEnabled(actionSheetTheme.darkThemeEnabled);
        // Rebinding a reused holder overwrites whatever item it held before.
        actionSheetItemViewHolder.boundItem = actionSheetItemData;
        actionSheetItem.setProfileImageVisibility(8);
        actionSheetItem.setIconVisibility(0);
        actionSheetItem.setIconResource(actionSheetItemData.getIconResource(), actionSheetItemData.getIconColor());
        actionSheetItem.setSecondaryIconResource(0, 0);
        actionSheetItem.setLabelText(actionSheetItemData.getLabel(actionSheetItemViewHolder.root.getContext()), actionSheetItemData.getLabelColor());
        actionSheetItem.setDescriptionText(actionSheetItemData.getDescription(actionSheetItemViewHolder.root.getContext()), actionSheetItemData.getDescriptionColor());
        actionSheetItem.setSecondaryIconVisibility(8);
        actionSheetItem.setLabelVisibility(0);
        // getDescription is called again here with the same context. A null description sets the
        // description visibility to 8 and any other value sets it to 0.
        if (actionSheetItemData.getDescription(actionSheetItemViewHolder.root.getContext()) == null) {
            actionSheetItem.setDescriptionVisibility(8);
        } else {
            actionSheetItem.setDescriptionVisibility(0);
        }
        actionSheetItem.setUsernameVisibility(8);
        // Drops any view attached to the row, so a reused row starts without one.
        actionSheetItem.removeAttachedView();
    }

}
