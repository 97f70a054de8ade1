package unnamed;

/**
 * The view object graph of an onboarding step's screen. Its members (the step and its data) come with
 * the onboarding subtask classes.
 */
public interface NavigationHost {
}
