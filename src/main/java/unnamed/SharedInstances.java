/*
 * Returns the result of ArgumentResults.get on each call.
 */
package unnamed;

public final class SharedInstances {
    public static ArgumentResult create() {
        return ArgumentResults.get();
    }
}
