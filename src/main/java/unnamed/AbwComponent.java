package unnamed;

/**
 * A part of an onboarding screen's view object graph.
 */
public interface AbwComponent {
}
