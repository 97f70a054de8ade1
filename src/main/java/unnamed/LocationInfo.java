package unnamed;

/**
 * Where a media item is kept, as a media item and a fetch request name it; its holders only pass
 * it along.
 */
public interface LocationInfo {
}
