package unnamed;

/**
 * A source of list items of type T. Declares no members.
 */
public interface ItemsSource<T> {
}
