package unnamed;

/**
 * The part of a screen's object graph that hands its result back to the screen that started it.
 */
public interface ResultComponent {
}
