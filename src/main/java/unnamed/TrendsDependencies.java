package unnamed;

/**
 * The view graph part of a screen that plays a trend's media: its media config, where the screen
 * has one, and the controller that plays it.
 */
public interface TrendsDependencies extends ComposeDependencyB {
    MediaConfig getMediaConfig();

    MediaPlaybackController getMediaController();

    /** The config of a trend's media, which the graph of a screen that plays one gives. */
    interface MediaConfig {
    }
}
