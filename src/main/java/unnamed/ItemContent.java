package unnamed;

import java.util.Objects;

/**
 * Where a timeline entry stands in its timeline: the rows that its entity group spans (from
 * startPosition to endPosition) and the entry's offset in that group, the entry's kind, display
 * state, feature flags and subtype, how many items it groups, and whether it is hidden or
 * highlighted. Two infos are equal when every field is.
 */
public class ItemContent {

    public final int startPosition;
    public final int endPosition;
    public final int offset;
    public final int kind;
    public final int state;
    public final int flags;
    public final int subtype;
    public final int count;
    public final boolean hidden;
    public final boolean highlighted;

    protected ItemContent(Builder builder) {
        this.startPosition = builder.startPosition;
        this.endPosition = builder.endPosition;
        this.offset = builder.offset;
        this.kind = builder.kind;
        this.state = builder.state;
        this.flags = builder.flags;
        this.subtype = builder.subtype;
        this.count = builder.count;
        this.hidden = builder.hidden;
        this.highlighted = builder.highlighted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemContent)) return false;
        ItemContent that = (ItemContent) o;
        return startPosition == that.startPosition && endPosition == that.endPosition
                && offset == that.offset && kind == that.kind && state == that.state
                && flags == that.flags && subtype == that.subtype && count == that.count
                && hidden == that.hidden && highlighted == that.highlighted;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startPosition, endPosition, offset, kind, state, flags, subtype, count, hidden,
                highlighted);
    }

    /** Builds an info that starts from another one's fields. */
    public static class Builder extends ObjectBuilder<ItemContent> {
        int startPosition;
        int endPosition;
        int offset;
        int kind;
        int state;
        int flags;
        int subtype;
        int count;
        boolean hidden;
        boolean highlighted;

        public Builder(ItemContent content) {
            this.startPosition = content.startPosition;
            this.endPosition = content.endPosition;
            this.offset = content.offset;
            this.kind = content.kind;
            this.state = content.state;
            this.flags = content.flags;
            this.subtype = content.subtype;
            this.count = content.count;
            this.hidden = content.hidden;
            this.highlighted = content.highlighted;
        }

        /** The entry's offset in its entity group. */
        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        @Override
        protected ItemContent createInstance() {
            return new ItemContent(this);
        }
    }
}
