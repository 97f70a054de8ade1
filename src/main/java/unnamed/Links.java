package unnamed;

/** An entry's links, which EntryPairAlwaysTrue compares (any two count as the same). */
public interface Links {
}
