/*
 * Single-method contract that returns a name as a String.
 */
package unnamed;

public interface StringSupplier {
    String getName();
}
