package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What a menu sheet shows: its title, its rows (the action items, in order; a row's position is
 * the position its sheet reports) and, for a post's sheet, the count of share targets beyond the
 * rows and whether the post's subtitle or its disliked note shows.
 */
public class ShareOptions {
    public final List<ActionSheetItem2> actionItems;
    public final String title;
    public final int extraCount;
    public final boolean showSubtitle;
    public final boolean disliked;

    ShareOptions(Builder builder) {
        this.actionItems = builder.actionItems;
        this.title = builder.title;
        this.extraCount = builder.extraCount;
        this.showSubtitle = builder.showSubtitle;
        this.disliked = builder.disliked;
    }

    public static class Builder {
        List<ActionSheetItem2> actionItems = Collections.emptyList();
        String title;
        int extraCount;
        boolean showSubtitle;
        boolean disliked;

        public Builder setActionItems(List<ActionSheetItem2> actionItems) {
            this.actionItems = actionItems;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setExtraCount(int extraCount) {
            this.extraCount = extraCount;
            return this;
        }

        public Builder setShowSubtitle(boolean showSubtitle) {
            this.showSubtitle = showSubtitle;
            return this;
        }

        public Builder setDisliked(boolean disliked) {
            this.disliked = disliked;
            return this;
        }

        public ShareOptions build() {
            return new ShareOptions(this);
        }
    }
}
