/*
 * Declares one method that returns a time reading in milliseconds as a long.
 */
package unnamed;

public interface TimeSource {
    long getTimeMillis();
}
