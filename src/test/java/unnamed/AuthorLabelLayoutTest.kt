package unnamed

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthorLabelLayoutTest {

    /** In right-to-left content the label goes in after the first character, and its colour reaches its last one. */
    @Test
    fun theLabelInRightToLeftContentIsColouredToItsEnd() {
        val content = "שלום עולם"
        val text = AuthorLabelLayout(RuntimeEnvironment.getApplication())
            .buildLayout(content, TextPaint(), 1f, 0f, 1000)!!.text as Spanned

        val colour = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(1, text.getSpanStart(colour))
        assertEquals(1 + text.length - content.length, text.getSpanEnd(colour))
    }
}
