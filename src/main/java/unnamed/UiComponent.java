package unnamed;

/**
 * The part of a screen's object graph that its user interface (views and view delegates) joins.
 */
public interface UiComponent {
}
