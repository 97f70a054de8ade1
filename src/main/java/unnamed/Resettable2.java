/*
 * Declares a single no-argument reset method for implementers to provide.
 */
package unnamed;

public interface Resettable2 {
    void reset();
}
