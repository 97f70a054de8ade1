/*
 * Renderer with fixed settings: priority 5, its class name as name, feature support reported true,
 * best-fit policy for every item, and a new DefaultContextFactory per createRenderer call.
 */
package unnamed;

public class Renderer extends BaseRenderer {
    @Override
    public ContextFactory3 createRenderer() {
        return new DefaultContextFactory();
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public String getName() {
        return Renderer.class.getName();
    }

    @Override
    public boolean supportsFeature() {
        return true;
    }

    @Override
    public AvMediaPolicy getFitMode(ParcelableItem2 mediaload) {
        return AvMediaPolicy.BEST_FIT;
    }
}
