/*
 * Base for value sources that keeps the ParticipantManager subclasses read values from.
 */
package unnamed;

public abstract class AbstractProvider<T> implements ValueSource<T> {

    protected final ParticipantManager source;

    public AbstractProvider(ParticipantManager source) {
        this.source = source;
    }
}
