/*
 * Carries one immutable boolean flag as Result5 extra data.
 */
package unnamed;

public class BooleanFlagHolder extends Result5.ExtData {
    public final boolean enabled;

    public BooleanFlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
