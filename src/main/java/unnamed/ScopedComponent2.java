/*
 * Concrete class implementing ViewBase, with no members of its own.
 */
package unnamed;

public class ScopedComponent2 implements ViewBase {
}
