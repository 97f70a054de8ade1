package unnamed;

/**
 * A segment span that stands for an item: the item that was picked for its text.
 */
public interface TaggedSpan<T> extends Span {
    T getItem();
}
