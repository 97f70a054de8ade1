/*
 * Single-method check answering whether something is ready.
 */
package unnamed;

public interface ReadyCheck2 {
    boolean isReady();
}
