/*
 * Timeline item that must carry an ItemConfig and is built through its nested Builder. The builder
 * reports itself valid only once setConfig has received a non-null config. The constructor passes
 * that config through Preconditions2.checkNotNull as well.
 */
package unnamed;

public class ConfigurableItem3 extends TimelineItem6 {
    public final ItemConfig config;

    protected ConfigurableItem3(Builder builder) {
        super(builder);
        this.config = Preconditions2.checkNotNull(builder.config);
    }

    public static final class Builder extends TimelineItem6.Builder<ConfigurableItem3, Builder> {
        ItemConfig config;

        public Builder(long id) {
            super(id);
        }

        @Override
        public boolean isValid() {
            return this.config != null;
        }

        @Override
        protected ConfigurableItem3 createItem() {
            return new ConfigurableItem3(this);
        }

        public Builder setConfig(ItemConfig config) {
            this.config = config;
            return this;
        }
    }
}
