/*
 * Checks that ArgsDecoder packs a serializable argument class into a Bundle and reads it back only
 * as that same class.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArgsDecoderTest {

    @Serializable
    data class ScreenArgs(val id: Long, val title: String?)

    @Serializable
    data class OtherArgs(val flag: Boolean)

    @Test
    fun argsTravelInAnIntentAndOnlyReadAsTheirOwnClass() {
        val intent = Intent().putExtras(ArgsDecoder.toBundle(ScreenArgs(7L, "seven"))!!)

        assertEquals(ScreenArgs(7L, "seven"), ArgsDecoder.decode(intent.extras, ScreenArgs::class.java))
        /**
         * Reading the extras as another class gives null. An empty Bundle gives the fallback
         * passed as the third argument.
         */
        assertNull(ArgsDecoder.decode(intent.extras, OtherArgs::class.java))
        assertEquals(OtherArgs(true), ArgsDecoder.decode(Bundle(), OtherArgs::class.java, OtherArgs(true)))
    }
}
