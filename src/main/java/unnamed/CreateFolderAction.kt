/*
 * A folder to create: its name, and a tweet id defaulting to null.
 */
package unnamed

sealed class CreateFolderAction : EmptyMarker
{
    data class CreateFolder(
        val name: String,
        val tweetId: String? = null
    ) : CreateFolderAction()
}
