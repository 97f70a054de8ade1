/*
 * TipJarSettings extended with access to a ScopedState through getOsState.
 */
package unnamed;

public interface ScopedStateProvider extends TipJarSettings {

    ScopedState getOsState();
}
