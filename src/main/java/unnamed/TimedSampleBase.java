/*
 * Buffer base that adds a timestamp and a sample index; subclasses define reset.
 */
package unnamed;

public abstract class TimedSampleBase extends FlaggedBuffer {

    public long timeUs;
    public int sampleIndex;

    public abstract void reset();

    public interface Listener<S extends TimedSampleBase> {

        void onCompleted(S s);
    }
}
