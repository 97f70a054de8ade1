package unnamed

/** The view ids that the app's layouts and constraint sets name (R.id). */
object ConstraintIds {
    @JvmField val IMAGE = R.id.image
    @JvmField val LABEL = R.id.label
    @JvmField val TITLE = R.id.title
    @JvmField val title = R.id.title
    @JvmField val DESCRIPTION = R.id.description
    @JvmField val FACEPILE = R.id.facepile
    @JvmField val ANCHOR = R.id.anchor
    @JvmField val closeButton = R.id.close_button
    @JvmField val popupContainer = R.id.popup_container
    @JvmField val bannerText = R.id.banner_text
    @JvmField val bannerImage = R.id.banner_image
    @JvmField val tweet_text = R.id.tweet_text
}
