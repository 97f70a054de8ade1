/*
 * Router that passes its item to the superclass and exposes a ConfigState fixed at construction.
 */
package unnamed;

public class ConfigHolder extends BaseSubgraphRouter {
    private final ConfigState state;

    public ConfigHolder(ParcelableItem2 configHolderItem, ConfigState configHolderState) {
        super(configHolderItem);
        this.state = configHolderState;
    }

    public ConfigState getState() {
        return this.state;
    }
}
