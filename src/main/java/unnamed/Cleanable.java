/*
 * Declares one no-argument cleanup method for implementers to supply.
 */
package unnamed;

public interface Cleanable {
    void cleanup();
}
