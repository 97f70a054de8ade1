/*
 * A FeatureConfig with fixed answers: priority 16, available for every TopicsEntity, enabled by
 * default, AvMediaPolicy.NONE as the default state, and its own fully qualified class name as its
 * name.
 */
package unnamed;

public class DefaultFeatureConfig extends FeatureConfig {
    @Override
    public int getPriority() {
        return 16;
    }

    @Override
    public boolean isAvailable(TopicsEntity entity) {
        return true;
    }

    @Override
    public String getName() {
        return DefaultFeatureConfig.class.getName();
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public AvMediaPolicy getDefaultState(ParcelableItem2 item) {
        return AvMediaPolicy.NONE;
    }
}
