package unnamed;

/**
 * An event of a screen's view (what the user did, or what the view is told to do once). Declares
 * no members: implementing it only tags a type.
 */
public interface UiEvent {
}
