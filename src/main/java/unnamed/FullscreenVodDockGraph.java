/*
 * Declares a graph interface that extends FullscreenVodDockObjectGraph and adds no members.
 */
package unnamed;

import com.twitter.app.gallery.fullscreen.di.dock.FullscreenVodDockObjectGraph;

public interface FullscreenVodDockGraph extends FullscreenVodDockObjectGraph {
}
