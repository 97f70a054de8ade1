package unnamed

sealed class ClipAction2 {
    /**
     * The user has shared a tweet for a given Clip.
     */
    data class ShareTweet(val clipUrl: String) : ClipAction2()
    /**
     * Show user the clipping NUX.
     */
    data class ShowClippingNUX(val isHost: Boolean) : ClipAction2() {
        /**
         * Hash depends only on isHost, the sole field, so it stays consistent with data-class
         * equals.
         */
        override fun hashCode(): Int = if (isHost) 1 else 0
    }
}
