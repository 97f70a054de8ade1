package unnamed;

/**
 * The state that a prompt's view keeps across the recreation of its screen: that the prompt has been
 * shown (its impression logged) in this screen's life.
 */
public final class PromptViewState {
}
