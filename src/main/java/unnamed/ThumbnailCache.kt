/*
 * Caches playlist thumbnails by key, a sorted set of known positions, and bitmaps by id, each
 * filled separately by the put and add methods. Lookups snap a requested position or time to a
 * nearby stored key using findNearestKey, then return that thumbnail or a placeholder.
 * clearThumbnails resets all three stores; clearBitmaps drops only bitmaps.
 */
package unnamed

import android.graphics.Bitmap
import android.util.LongSparseArray
import tv.periscope.android.api.ThumbnailPlaylistItem
import java.util.NavigableSet
import java.util.TreeMap
import java.util.TreeSet

class ThumbnailCache {
    /**
     * Sorted so findNearestKey can use lower and higher. These keys need not match keys in
     * thumbnails.
     */
    private val positionKeys: TreeSet<Long> = TreeSet()
    /**
     * cacheSize is only the initial capacity of the sparse array; putBitmap never evicts.
     */
    private val bitmaps: LongSparseArray<Bitmap> = LongSparseArray(cacheSize)
    private val thumbnails: TreeMap<Long, ThumbnailPlaylistItem> = TreeMap()

    companion object {
        val cacheSize = 20
        private val snapRatio = .8f

        // Returns an exact match, else the one existing neighbour, else null when the set is
        // empty. With two neighbours, the lower key wins only inside the first 20% of the gap.
        // Keys 10 and 20 with position 11 give d0 1 and d1 9, so the ratio is 0.9 and the result
        // is 10. Position 12 gives 0.8 and therefore 20.
        private fun findNearestKey(position: Long, positions: NavigableSet<Long>): Long? {
            if (positions.contains(position)) {
                return position
            }

            var end0: Long? = positions.lower(position)
            val end1 = positions.higher(position)

            if (end0 == null || end1 == null) {
                if (end0 == null && end1 == null) {
                    return null
                } else if (end0 == null) {
                    // Only a higher neighbour exists. When only the lower one exists, end0 already
                    // holds it.
                    end0 = end1
                }
            } else {
                val d0 = Math.abs(position - end0)
                val d1 = Math.abs(position - end1)
                end0 = if (d1.toFloat() / (d0 + d1) <= snapRatio) end1 else end0
            }

            return end0
        }
    }

    fun addPosition(time: Long) {
        positionKeys.add(time)
    }

    fun clearThumbnails() {
        thumbnails.clear()
        positionKeys.clear()
        clearBitmaps()
    }

    fun clearBitmaps() {
        bitmaps.clear()
    }

    /**
     * The nearest position key may have no thumbnail stored, which also gives the placeholder.
     */
    fun getThumbnailNearPosition(position: Long): ThumbnailPlaylistItem {
        return getThumbnailOrDefault(findNearestKey(position, positionKeys))
    }

    /**
     * Searches the thumbnail map's own keys, so a found key always has an entry.
     */
    fun getThumbnailNearTime(time: Long): ThumbnailPlaylistItem {
        return getThumbnailOrDefault(findNearestKey(time, thumbnails.navigableKeySet()))
    }

    fun getBitmap(id: Long): Bitmap? {
        return bitmaps.get(id)
    }

    fun putBitmap(id: Long, resource: Bitmap) {
        bitmaps.put(id, resource)
    }

    fun putThumbnail(id: Long, thumbnailPlaylistItem: ThumbnailPlaylistItem) {
        thumbnails[id] = thumbnailPlaylistItem
    }

    private fun getThumbnailOrDefault(id: Long?): ThumbnailPlaylistItem {
        val thumbnail = if (id != null) thumbnails[id] else null
        return if (thumbnail != null) {
            thumbnail
        } else {
            // The placeholder is a new object on every miss, marked by chunk -1 and a null url.
            ThumbnailPlaylistItem().apply {
                chunk = -1
                url = null
                timeInSecs = 0.0
                rotation = 0
            }
        }
    }
}
