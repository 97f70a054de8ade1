package unnamed;

/** Marks the state that a screen's view model holds and its view delegate renders. */
public interface ViewState2 {
}
