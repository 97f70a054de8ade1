/*
 * Builds cache directory paths under the app's cache dir, named "precache" and "video_cache", and
 * exposes the cache managers. resolve() fetches the implementation from ServiceLocator8's
 * subgraph.
 */
package unnamed

import android.content.Context
import java.io.File

interface MediaCacheComponent : BaseHost {

    interface CacheDirectoryFactory {
        /**
         * Builds the path only; no directory is created here.
         */
        fun getPrecacheDirectory(context: Context): File {
            return File(context.cacheDir.toString() + File.separator + "precache")
        }

        fun getVideoCacheDirectory(context: Context): File {
            return File(context.cacheDir.toString() + File.separator + "video_cache")
        }
    }

    fun getPrecacheManager(): BitmapSnapshotCache

    fun getVideoCacheManager(): ItemStore3

    fun getCacheStore(): MediaCacheStore

    companion object {
        fun resolve(): MediaCacheComponent {
            return ServiceLocator8.get().getSubgraph(MediaCacheComponent::class.java)
        }
    }
}
