/*
 * An event type that carries an owner item and is built through its nested Builder. The builder's
 * isValidBase rejects a missing owner, and the constructor stamps schema version 23 and checks the
 * owner again with checkNotNull.
 */
package unnamed;

public final class CardBuilder extends EventBase implements EventBase.OwnerAware {
    public final TaggedItem2 owner2;

    protected CardBuilder(Builder builder, int schemaVersion) {
        super(builder, schemaVersion);
        this.owner2 = Preconditions2.checkNotNull(builder.owner);
    }

    public static final class Builder extends EventBase.Builder<CardBuilder, CardBuilder.Builder> {
        final TaggedItem2 owner;

        public Builder(TaggedItem2 sizedItemRepo) {
            this.owner = sizedItemRepo;
        }

        @Override
        protected CardBuilder createInstance() {
            return new CardBuilder(this, 23);
        }

        @Override
        public boolean isValidBase() {
            return super.isValidBase() && this.owner != null;
        }
    }
}
