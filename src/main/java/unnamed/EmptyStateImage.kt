/*
 * Names each empty-state picture and holds the drawable resource shown for it, which callers read
 * through getDrawableRes.
 */
package unnamed

enum class EmptyStateImage(drawableRes: Int) {
    /**
     * None carries 0 instead of an EmptyStateDrawables entry, so getDrawableRes returns 0 for it.
     */
    None(0),
    Birdwatch(EmptyStateDrawables.birdwatch),
    Block(EmptyStateDrawables.block),
    Bookmark(EmptyStateDrawables.bookmark),
    Communities(EmptyStateDrawables.communities),
    Dms(EmptyStateDrawables.dms),
    Drafts(EmptyStateDrawables.drafts),
    Emoji(EmptyStateDrawables.emoji),
    Explorer(EmptyStateDrawables.explorer),
    FollowRequests(EmptyStateDrawables.followRequests),
    Followers(EmptyStateDrawables.followers),
    Generic(EmptyStateDrawables.generic),
    Gif(EmptyStateDrawables.gif),
    Home(EmptyStateDrawables.home),
    Lists(EmptyStateDrawables.lists),
    Moments(EmptyStateDrawables.moments),
    Notif(EmptyStateDrawables.notif),
    Profile(EmptyStateDrawables.profile),
    Schedule(EmptyStateDrawables.schedule),
    Search(EmptyStateDrawables.search),
    Settings(EmptyStateDrawables.settings),
    Topics(EmptyStateDrawables.topics),
    TweetHidden(EmptyStateDrawables.tweetHidden);

    private val drawableRes: Int

    init {
        this.drawableRes = drawableRes
    }

    fun getDrawableRes() = drawableRes

    companion object Companion {
        @JvmField
        val SERIALIZER: Serializer2<EmptyStateImage> = DisplayTypeSerializer.getEnumSerializer(EmptyStateImage::class.java)
    }
}
