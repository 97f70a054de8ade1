/*
 * Interface with one method that returns a long timestamp.
 */
package unnamed;

public interface TimestampSource2
{
    long getTimestampUs();
}
