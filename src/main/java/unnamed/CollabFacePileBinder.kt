/*
 * Fills a face pile view with up to two profile images for a tweet that has an accepted
 * collaboration response; FACTORY wraps a view in a new binder, and setFacePileSize passes sizes
 * through.
 */
package unnamed

import com.twitter.tweetview.core.ui.collab.CollabFacePileView

/**
 * Binds the original tweet author and the collaborator of a collaboration tweet to a `CollabFacePileView`.
 */
class CollabFacePileBinder(private val facePileView: CollabFacePileView) : ViewHost2<CollabFacePileView> {

    init {
        TextUtils2.setImportantForAccessibility(facePileView, 2)
    }

    fun bindTweet(tweet: Tweet) {
        // Clearing first means rebinding a reused view replaces the old images, and a tweet
        // without an accepted collaborator leaves the pile empty.
        facePileView.clear()
        val acceptedResponse: CollaborationUser? = findAcceptedResponse(tweet)
        if (acceptedResponse != null) {
            val respondingUser = acceptedResponse.collaborator
            if (respondingUser != null) {
                val originalAuthor = tweet.author

                // The author image goes in before the collaborator's, and a null URL skips only
                // that image.
                originalAuthor.profileImageUrl?.let { url ->
                    facePileView.addImage(
                        url,
                        ToggleSetting.create(originalAuthor),
                        51
                    )
                }

                respondingUser.profileImageUrl?.let { url ->
                    facePileView.addImage(
                        url,
                        ToggleSetting.create(respondingUser),
                        85
                    )
                }
            }
        }
    }

    fun setFacePileSize(sizePx: Int) {
        facePileView.setFacePileSize(sizePx)
    }

    companion object {
        @JvmField
        val FACTORY = Mapper2<CollabFacePileView, CollabFacePileBinder> { view -> CollabFacePileBinder(view) }
    }
}
