/*
 * Immutable ViewBase value carrying one boolean flag fixed at construction.
 */
package unnamed;

public class FlagHolder implements ViewBase {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
