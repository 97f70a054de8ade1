/*
 * Abstract id, source and descriptor triple whose static create factory returns a
 * ContentReferenceImpl built from the three values.
 */
package unnamed;

public abstract class ContentReference {
    public abstract ContentDescriptor getDescriptor();

    public abstract ContentSource getSource();

    public abstract long getId();

    public static ContentReference create(final long id, final ContentSource source, final ContentDescriptor contentDescriptor) {
        return new ContentReferenceImpl(id, source, contentDescriptor);
    }
}
