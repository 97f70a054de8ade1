/*
 * Holds the inputs for a composer as final fields, filled from the nested Builder. Callers set
 * values with chained setters. createInstance copies the builder's fields into a new
 * ComposerArgs2, and isValidBase reports whether the required fields are present. A feature flag
 * decides whether options or session is the required extra field.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ComposerArgs2 {

    public final ComposerUser user;
    public final Context context;
    public final boolean enabled;
    public final String text;
    public final int limit;
    public final List<String> hashtags;
    public final ComposerListener listener;
    public final TopicsEntity source;
    public final ParcelableItem2 session;
    public final ParcelableItem3 options;

    /**
     * Each field is copied by reference. The hashtags list is the builder's own list, so later
     * changes to that list show through in this object.
     */
    public ComposerArgs2(Builder builder) {

        session = builder.session;
        user = builder.user;
        context = builder.context;
        text = builder.text;
        limit = builder.limit;
        source = builder.source;
        listener = builder.listener;
        hashtags = builder.hashtags;
        options = builder.options;
        enabled = builder.enabled;
    }

    public static final class Builder extends unnamed.Builder<ComposerArgs2> {

        public ComposerUser user;
        public Context context;
        public String text;
        public ParcelableItem2 session;
        public TopicsEntity source;
        public ParcelableItem3 options;
        public ComposerListener listener;
        /**
         * Starts as an empty list, so the hashtag check in isValidBase passes unless setHashtags
         * is given null.
         */
        public List<String> hashtags = new ArrayList<>();
        /**
         * -1 marks an unset limit. isValidBase rejects the builder until setLimit stores some
         * other value, so a limit of -1 can never pass validation.
         */
        public int limit = -1;
        public boolean enabled;

        @Override
        protected ComposerArgs2 createInstance() {
            return new ComposerArgs2(this);
        }

        @Override
        public boolean isValidBase() {
            // text and enabled are optional and never checked.
            boolean hasBaseFields = user != null
                    && context != null
                    && limit != -1
                    && source != null
                    && listener != null
                    && hashtags != null;
            // The flag chooses which extra field is required. With the flag on, options must be
            // set and session may be null; with it off, session must be set and options may be
            // null.
            return VideoPlaybackFlags.useComposerOptions()
                    ? hasBaseFields && options != null
                    : hasBaseFields && session != null;
        }

        public Builder setSource(TopicsEntity source) {
            this.source = source;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUser(ComposerUser user) {
            this.user = user;
            return this;
        }

        public Builder setSession(ParcelableItem2 session) {
            this.session = session;
            return this;
        }

        public Builder setOptions(ParcelableItem3 options) {
            this.options = options;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setHashtags(List<String> hashtagIds) {
            this.hashtags = hashtagIds;
            return this;
        }

        public Builder setListener(ComposerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }
    }
}
