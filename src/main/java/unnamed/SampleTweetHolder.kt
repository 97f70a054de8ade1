package unnamed

object SampleTweetHolder {

    /**
     * Example Tweet with basic content including the simple phrase "Like this sample Tweet to preview your animation."
     */
    @JvmStatic
    val sampleTweet by lazy {
        TweetBuilder()
            .setTweetId(1L)
            .setConversationId(1)
            .setAuthorId(783214L)
            .setOwnerId(783214L)
            .setCreatedAt(Clock3.currentTimeMillis() - 600000)
            .setAuthorName("Acme")
            .setAuthorImageUrl("https://images.example/profile_images/sample_400x400.jpg")
            .setUserFlags(5)
            .setAuthorScreenName("Acme")
            .setContent(
                AttributeMap(
                    "Like this sample Tweet to preview your animation. Nothing you do here will be shared publicly.",
                    null
                )
            ).build()
    }
}
