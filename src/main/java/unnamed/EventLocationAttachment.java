package unnamed;

/**
 * Where a media player or launcher sits in the app, as its logs name it: it carries the
 * {@link ScribeAssociation2} that the events it causes are logged against. Scribe items extend it
 * to add a display name.
 */
public class EventLocationAttachment {
    private final ScribeAssociation2 scribeAssociation;

    public EventLocationAttachment(ScribeAssociation2 scribeAssociation) {
        this.scribeAssociation = scribeAssociation;
    }

    public ScribeAssociation2 getScribeAssociation() {
        return scribeAssociation;
    }
}
