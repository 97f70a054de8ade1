package unnamed;

/**
 * The part of a screen's retained object graph that holds the arguments it was started with.
 */
public interface ArgsComponent {
}
