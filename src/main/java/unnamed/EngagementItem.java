/*
 * Timeline item that shows a user profile with a label, an optional social context source, an
 * enabled flag and per-action counts. The Builder collects these values, and the private
 * constructor applies their defaults. isValid needs a profile, and the constructor checks that the
 * profile is not null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class EngagementItem extends TimelineItem6
{
    public final UserProfile item;
    public final String label;
    public final SocialContext source;
    public final boolean enabled;
    public final Map<FeedbackAction.UserAction.UserActionKind, Long> counts;
    
    private EngagementItem(final Builder builder) {
        super(builder);
        // The profile is required; a null item fails here, which matches the Builder's isValid
        // check.
        this.item = Preconditions2.checkNotNull(Builder.getItem(builder));
        // A missing label becomes "" and missing counts become an empty map, so readers never need
        // null checks on these two fields.
        this.label = Preconditions2.defaultIfNull(Builder.getLabel(builder), "");
        this.source = builder.source;
        this.enabled = Builder.isEnabled(builder);
        this.counts = Preconditions2.orEmptyMap(Builder.getCounts(builder));
    }
    
    @Override
    public void collectIds(final List<Long> list, final List<Long> list2, final List<Long> list3) {
        // Only the second list gets an id, the profile's user id; the other two lists are left
        // untouched.
        list2.add(this.item.userId);
    }
    
    @Override
    public ClientEventInfo getClientEventInfo() {
        // Event info comes from the profile's scribeInfo rather than from the item itself.
        return this.item.scribeInfo;
    }
    
    public static final class Builder extends TimelineItem6.Builder<EngagementItem, Builder>
    {
        SocialContext source;
        private UserProfile item;
        private String label;
        private boolean enabled;
        private Map<FeedbackAction.UserAction.UserActionKind, Long> counts;
        
        public Builder() {
            // With no id given, the item uses id 0.
            super(0L);
        }
        
        public Builder(final long id) {
            super(id);
        }
        
        static Map getCounts(final Builder builder) {
            return builder.counts;
        }
        
        static UserProfile getItem(final Builder builder) {
            return builder.item;
        }
        
        static String getLabel(final Builder builder) {
            return builder.label;
        }
        
        static boolean isEnabled(final Builder builder) {
            return builder.enabled;
        }
        
        @Override
        protected EngagementItem createInstance() {
            return new EngagementItem(this);
        }
        
        public Builder setLabel(final String label) {
            this.label = label;
            return this;
        }
        
        public Builder setEnabled(final boolean enabled) {
            this.enabled = enabled;
            // Some setters return through ObjectHelper.cast and some return this directly; both
            // give back this same Builder for chaining.
            return (Builder)ObjectHelper.cast(this);
        }
        
        public Builder setCounts(final Map<FeedbackAction.UserAction.UserActionKind, Long> counts) {
            this.counts = counts;
            return (Builder)ObjectHelper.cast(this);
        }
        
        public Builder setSource(final SocialContext source) {
            this.source = source;
            return (Builder)ObjectHelper.cast(this);
        }
        
        public Builder setItem(final UserProfile item) {
            this.item = item;
            return this;
        }
        
        @Override
        public boolean isValid() {
            // Adds to the base checks that a profile was set, so createInstance does not reach the
            // null check in the constructor.
            return super.isValid() && this.item != null;
        }
    }
}
