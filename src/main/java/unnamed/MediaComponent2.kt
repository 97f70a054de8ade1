/*
 * Exposes the media loader, storage and cache, a hook that picks storage by platform version, and
 * an accessor that fetches the component from ServiceLocator8.
 */
package unnamed

import android.os.Build
import javax.inject.Provider

interface MediaComponent2 : BaseHost {

    val mediaLoader: ConnectionState

    val mediaStorage: MediaStorage

    val mediaCache: MediaCache

    interface StorageFactory {
        // Android 10 (API 29) and later use the MediaStore-backed storage
        fun selectStorage(
                androidMediaStorageProvider: Provider<MediaStoreWriter>,
                legacyMediaStorageProvider: Provider<MediaExporter>
        ): MediaStorage {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only the chosen provider's get is called, so the other storage implementation is
                // never requested.
                androidMediaStorageProvider.get()
            } else legacyMediaStorageProvider.get()
        }
    }

    companion object {
        /**
         * Looked up on each access rather than cached.
         */
        val component: MediaComponent2
            get() = ServiceLocator8.instance().getComponent(MediaComponent2::class.java)
    }
}
