package unnamed;

/** An entry of a list, as LastItemSelector picks the last one. */
public interface ListEntry {
}
