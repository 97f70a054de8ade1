package unnamed;

/**
 * The retained object graph of an onboarding step's screen. Its members (the step's navigation handler
 * and event logger) come with the onboarding classes that the steps' activities read them through.
 */
public interface EmailGraph {
}
