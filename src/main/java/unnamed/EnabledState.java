/*
 * Holds an enabled flag, switched by enable and disable and false until enable is called, next to
 * a stored TimelineCache2 provider.
 */
package unnamed;

import javax.inject.Provider;

public class EnabledState {

    private boolean enabled;
    private final Provider<TimelineCache2> provider;

    public EnabledState(Provider<TimelineCache2> provider) {
        this.provider = provider;
    }

    public void disable() {
        this.enabled = false;
    }

    public void enable() {
        this.enabled = true;
    }
}
