package unnamed

/**
 * Maps media playlists to playlist models and keys.
 */
object MediaPlaylistMapper {

    /**
     * Converts the [AlPlaylist] of the given media playlist to a [PlaylistModel].
     */
    @JvmStatic
    fun toPlaylistModel(avMediaPlaylist: ParcelableItem3): PlaylistModel {
        // A null playlist from findAlPlaylist is passed to the converter unchanged.
        return PlaylistConverters.toModel(findAlPlaylist(avMediaPlaylist))
    }

    private fun findAlPlaylist(avMediaPlaylist: ParcelableItem3): AlPlaylist? {
        // Any other ParcelableItem3 type yields null rather than failing.
        return if (avMediaPlaylist is AlMediaPlaylist) {
            // The preceding is-check guarantees this cast succeeds.
            val playlist: AlMediaPlaylist = ObjectUtils.cast(avMediaPlaylist)
            playlist.getAlPlaylist()
        } else {
            null
        }
    }

    /**
     * Converts the [AlPlaylist] of the given media playlist to a playlist key.
     */
    @JvmStatic
    fun toPlaylistKey(avMediaPlaylist: ParcelableItem3): String {
        return PlaylistConverters.toKey(findAlPlaylist(avMediaPlaylist))
    }
}
