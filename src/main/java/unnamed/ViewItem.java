package unnamed;

/** An item that a list view shows. */
public interface ViewItem {
}
