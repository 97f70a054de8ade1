/*
 * Declares bookmark folder storage: listing, creating, renaming and deleting folders, and filing
 * tweets into existing or new folders. Most operations return Singles.
 */
package unnamed

interface BookmarkFolderRepository {
    fun getFolders(): Single<List<BookmarkFolder>>
    fun getFoldersForTweet(tweetId: String): Single<List<BookmarkFolder>>
    /**
     * Unlike the other lookups, this returns synchronously and yields null when no folder matches.
     */
    fun getFolder(folderId: String): BookmarkFolder?
    fun createFolder(name: String, tweetId: String?): Single<BookmarkFolder>
    fun addTweetToFolder(folderId: String, tweetId: String, createTimelineTag: String): Single<Unit>
    fun addTweetToNewFolder(name: String, tweetId: String, createTimelineTag: String): Single<Unit>
    fun renameFolder(folderId: String, name: String): Single<BookmarkFolder>
    fun deleteFolder(folderId: String): Single<Unit>
    fun refresh()
    fun hasFolders(): Boolean
}
