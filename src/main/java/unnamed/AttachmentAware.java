package unnamed;

/**
 * A presenter of a media player's chrome (top and bottom bars, badges, overlays) that the chrome view
 * factory makes for its view group.
 */
public interface AttachmentAware {
}
