package unnamed;

public class EnabledState {

    /**
     * Starts false until enable() is called.
     */
    private boolean enabled;
    private final Provider6<TimelineCache2> provider;

    public EnabledState(Provider6<TimelineCache2> provider) {
        this.provider = provider;
    }

    public void disable() {
        this.enabled = false;
    }

    public void enable() {
        this.enabled = true;
    }
}
