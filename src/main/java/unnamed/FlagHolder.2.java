package unnamed;

/**
 * Immutable holder for one boolean set at construction.
 */
public class FlagHolder implements ViewBase {
    public final boolean enabled;

    public FlagHolder(final boolean enabled) {
        this.enabled = enabled;
    }
}
