/*
 * Declares a single setter for switching an implementer on or off.
 */
package unnamed;

public interface Toggleable {
    void setEnabled(final boolean enabled);
}
