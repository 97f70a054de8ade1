/*
 * Single-method interface that supplies one long elapsed-time reading to callers.
 */
package unnamed;

public interface ElapsedTimeSource {
    long getElapsedTime();
}
