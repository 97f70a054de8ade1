/*
 * Maps a SortDirection to an emoji, with the heart for anything but None or Ascending.
 */
package unnamed

fun SortDirection.toEmoji() =
    when (this) {
        is SortDirection.None -> "📺"
        is SortDirection.Ascending -> "🎵"
        else -> "❤️"
    }
