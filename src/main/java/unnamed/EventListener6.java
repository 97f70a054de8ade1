/*
 * Single-method callback interface that hands a LogEventSerializer to its implementer.
 */
package unnamed;

public interface EventListener6 {
    void onEvent(LogEventSerializer eventClientImpl);
}
