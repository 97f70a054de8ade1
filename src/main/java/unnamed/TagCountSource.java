package unnamed;

/**
 * Gives counts of tags. Declares no members; its implementations hold the counts.
 */
public interface TagCountSource {
}
