/*
 * Interface that combines seven parent interfaces and declares nothing of its own.
 */
package unnamed;

import com.twitter.media.legacy.di.retained.GifGalleryRetainedGraph;

public interface GifGalleryComponent
extends StateProvider6,
GraphModule2,
GraphScope,
AuxiliaryGraph,
GifGalleryRetainedGraph,
ViewHost,
ComposeDependencyB {
}
