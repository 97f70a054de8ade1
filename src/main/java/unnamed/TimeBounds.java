/*
 * Exposes a start time and an end time as long millisecond values.
 */
package unnamed;

public interface TimeBounds {
    long getEndMillis();

    long getStartMillis();
}
