/*
 * A ViewBase implementation that declares no members of its own.
 */
package unnamed;

public class NoOpCallbacks2 implements ViewBase {
}
