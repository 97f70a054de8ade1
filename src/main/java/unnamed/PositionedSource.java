/*
 * Reports whether a source is available and its position in microseconds.
 */
package unnamed;

public interface PositionedSource {
    boolean isAvailable();
    long getPositionUs();
}
