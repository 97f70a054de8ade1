package unnamed;

/**
 * View graph part for the card views that a screen's items show.
 */
public interface CardGraph {
}
