package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NudgeArgsTest {

    @Test
    fun theQuoteNudgesArticleReachesTheShareSheetsArguments() {
        val tweet = Tweet2.TweetBuilder().setTweetId(200).setUserId(7).build()
        // A post with no soft intervention gets the quote fallback itself, which the action sheet
        // compares by identity to leave the nudge out.
        val resources = RuntimeEnvironment.getApplication().resources
        assertSame(fallbackConfig, NudgeResults.getQuoteNudgeResult(resources, tweet, null))

        val preview = ImageInfo2("https://example.com/a.jpg", 600, 314, null)
        val article = Article("https://t.co/a", "https://example.com/a", 200L, preview, "A title", null)
        val args = NudgeArgs(NudgeArgs.create(7L, tweet, null, NudgeResult(2, article)))

        assertEquals(7L, args.userId)
        assertEquals(2, args.dialogNudgeStyle)
        // The article goes through its serializer; a missing vanity url reads back missing.
        assertEquals(article, args.nudgeArticle)
    }
}
