/*
 * Callback interface that is handed one change event per call.
 */
package unnamed;

public interface Callback7 {

    void onChange(ChangeEvent change);
}
