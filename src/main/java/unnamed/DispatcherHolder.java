package unnamed;

/**
 * How a tweet view renders its tweet (the view state's render format parameters): its display
 * flags and the switches that the tweet view's binders read, made through {@link Builder}, which
 * can start from another set. (unnamed/MainDispatcherHolder.kt is another class, the coroutines'
 * main dispatcher.)
 */
public class DispatcherHolder {
    /** The display flags (set as a whole by {@link Builder#setDisplayFlags}). */
    public final int displayFlags;
    /** Whether the view is the active (focal) one; {@link #isActive()}. */
    public final boolean enabled;
    public final boolean hideFooter;
    public final boolean hideHeader;
    public final boolean hideMediaBadge;
    public final boolean highlighted;
    public final boolean clickable;
    public final boolean hideReplyContext;
    public final boolean constraintsDisabled;
    public final boolean isCondensed;
    public final boolean showSocialContext;
    public final boolean hideMediaPreview;

    protected DispatcherHolder(Builder builder) {
        displayFlags = builder.displayFlags;
        enabled = builder.enabled;
        hideFooter = builder.hideFooter;
        hideHeader = builder.hideHeader;
        hideMediaBadge = builder.hideMediaBadge;
        highlighted = builder.highlighted;
        clickable = builder.clickable;
        hideReplyContext = builder.hideReplyContext;
        constraintsDisabled = builder.constraintsDisabled;
        isCondensed = builder.isCondensed;
        showSocialContext = builder.showSocialContext;
        hideMediaPreview = builder.hideMediaPreview;
    }

    public boolean isActive() {
        return enabled;
    }

    public static class Builder {
        private int displayFlags;
        private boolean enabled;
        private boolean hideFooter;
        private boolean hideHeader;
        private boolean hideMediaBadge;
        private boolean highlighted;
        private boolean clickable;
        private boolean hideReplyContext;
        private boolean constraintsDisabled;
        private boolean isCondensed;
        private boolean showSocialContext;
        private boolean hideMediaPreview;

        public Builder() {
        }

        /** Starts from the given parameters, so a caller changes only what it sets. */
        public Builder(DispatcherHolder from) {
            displayFlags = from.displayFlags;
            enabled = from.enabled;
            hideFooter = from.hideFooter;
            hideHeader = from.hideHeader;
            hideMediaBadge = from.hideMediaBadge;
            highlighted = from.highlighted;
            clickable = from.clickable;
            hideReplyContext = from.hideReplyContext;
            constraintsDisabled = from.constraintsDisabled;
            isCondensed = from.isCondensed;
            showSocialContext = from.showSocialContext;
            hideMediaPreview = from.hideMediaPreview;
        }

        public Builder setDisplayFlags(int flags) {
            displayFlags = flags;
            return this;
        }

        /** The display flags under the name that the focal tweet's module gives them. */
        public Builder setLimit(int flags) {
            return setDisplayFlags(flags);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /** {@link #setEnabled} under the name that the explore component gives it. */
        public Builder setFlag(boolean enabled) {
            return setEnabled(enabled);
        }

        public Builder setHideFooter(boolean hide) {
            hideFooter = hide;
            return this;
        }

        public Builder setHideHeader(boolean hide) {
            hideHeader = hide;
            return this;
        }

        public Builder setHideMediaBadge(boolean hide) {
            hideMediaBadge = hide;
            return this;
        }

        public Builder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public DispatcherHolder build() {
            return new DispatcherHolder(this);
        }
    }
}
