package unnamed;

/**
 * The part of a screen's object graph that its dialog joins.
 */
public interface DialogComponent {
}
