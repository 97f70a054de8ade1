/*
 * Signal holding one boolean, fixed at construction and publicly readable.
 */
package unnamed;

public class BooleanFlag3 implements Signal {
    public final boolean enabled;

    public BooleanFlag3(boolean value) {
        this.enabled = value;
    }
}
