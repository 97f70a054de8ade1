package unnamed

import com.twitter.model.json.common.JsonModelRegistry

/**
 * By default each call creates a new BookmarkFolderRegistrar, and nothing is cached.
 */
interface RegistrarProvider4 {

    /**
     * Creates the [JsonModelRegistry.Registrar] to use. Implementations may override it to
     * provide a [JsonModelRegistry.Registrar] other than [BookmarkFolderRegistrar].
     */
    fun createRegistrar(): JsonModelRegistry.Registrar? {
        // Use the default registrar unless overridden.
        return BookmarkFolderRegistrar()
    }
}
