/*
 * Empty Callbacks implementation, so every call uses the interface's own default behaviour.
 */
package unnamed;

public class NoOpCallbacks implements Callbacks {
}
