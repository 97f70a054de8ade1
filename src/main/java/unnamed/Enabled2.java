/*
 * Interface with one method telling whether its implementer is enabled.
 */
package unnamed;

public interface Enabled2 {

    boolean isEnabled();
}
