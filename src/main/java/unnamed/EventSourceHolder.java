/*
 * Wraps one MediaItem as a ViewBase and exposes it through the final source field.
 */
package unnamed;

public class EventSourceHolder implements ViewBase {
    public final MediaItem source;

    public EventSourceHolder(MediaItem src) {
        source = src;
    }
}
