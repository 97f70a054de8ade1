/*
 * Abstract base whose subclasses compute a header size from a view holder factory.
 */
package unnamed;

public abstract class HeaderSizeProvider {

    public abstract int measureHeader(ViewHolderFactory holderFactory);
}
