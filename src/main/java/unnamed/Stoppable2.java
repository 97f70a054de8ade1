/*
 * Single-method callback whose DEFAULT_INSTANCE routes execute to Stoppables.doNothing.
 */
package unnamed;

public interface Stoppable2 {
    Stoppable2 DEFAULT_INSTANCE = Stoppables::doNothing;

    void execute();
}
