/*
 * Maps media actions to fixed integer codes; NONE uses -1.
 */
package unnamed

@Suppress("unused")
enum class MediaAction constructor(private val code: Int) {
    NONE(-1), REMOVE_MEDIA(5), LIST_MEDIA_ID_PUT_GRAPHQL(6);
}
