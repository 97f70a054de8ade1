package unnamed;

/** Marks an event of the media player that its listeners and filters receive. */
public interface ViewBase {
}
