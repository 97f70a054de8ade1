/*
 * Timeline item carrying a list and a limit, built through its Builder, whose isValid requires a
 * list but accepts any limit.
 */
package unnamed;

public class ScheduledRequest extends TimelineItem6 {

    public final TwitterList list;
    public final int limit;

    private ScheduledRequest(Builder builder) {
        super(builder);
        this.list = Preconditions2.checkNotNull(builder.list);
        // getLimit returns a primitive int, so the boxed value is never null; an unset limit
        // arrives as 0.
        this.limit = Preconditions2.checkNotNull(builder.getLimit()).intValue();
    }

    public static final class Builder extends TimelineItem6.Builder<ScheduledRequest, Builder> {
        TwitterList list;
        private int limit;

        public Builder(long typeId) {
            super(typeId);
        }

        public Builder setList(TwitterList list) {
            this.list = list;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        int getLimit() {
            return limit;
        }

        @Override
        public boolean isValid() {
            return this.list != null;
        }

        @Override
        protected ScheduledRequest createInstance() {
            return new ScheduledRequest(this);
        }
    }
}
