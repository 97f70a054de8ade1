package unnamed;

/**
 * One item of a post's action sheet (TweetActionsController): its action and title, the server
 * feedback option it stands for (if any) and, in the menu sheet, the sheet row that shows it.
 */
public class ActionItem2 {
    private final TweetActionType actionType;
    private final String title;
    private NavigationItem.ItemDetails itemDetails;
    private ActionSheetItem2 sheetItem;

    ActionItem2(Builder builder) {
        this.actionType = builder.actionType;
        this.title = builder.title;
        this.itemDetails = builder.itemDetails;
        this.sheetItem = builder.sheetItem;
    }

    public TweetActionType getActionType() {
        return actionType;
    }

    public String getTitle() {
        return title;
    }

    public NavigationItem.ItemDetails getItemDetails() {
        return itemDetails;
    }

    public ActionSheetItem2 getSheetItem() {
        return sheetItem;
    }

    /** Replaces the option and its row once the option's details have loaded. */
    public void setOption(NavigationItem.ItemDetails itemDetails, ActionSheetItem2 sheetItem) {
        this.itemDetails = itemDetails;
        this.sheetItem = sheetItem;
    }

    public static class Builder {
        final TweetActionType actionType;
        final String title;
        NavigationItem.ItemDetails itemDetails;
        ActionSheetItem2 sheetItem;

        public Builder(TweetActionType actionType, String title) {
            this.actionType = actionType;
            this.title = title;
        }

        public Builder setItemDetails(NavigationItem.ItemDetails itemDetails) {
            this.itemDetails = itemDetails;
            return this;
        }

        public Builder setSheetItem(ActionSheetItem2 sheetItem) {
            this.sheetItem = sheetItem;
            return this;
        }

        public ActionItem2 build() {
            return new ActionItem2(this);
        }
    }
}
