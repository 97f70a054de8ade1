package unnamed

import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityArgsIntentFactoryTest {

    @Serializable
    data class AeroWitterAyarlarArgs(val page: Int)

    @Test
    fun argsStartTheActivityOfTheirNameAndTravelInItsExtras() {
        val intent = ActivityArgsIntentFactory.get()
            .createIntent(RuntimeEnvironment.getApplication(), AeroWitterAyarlarArgs(2))

        assertEquals("com.torvonex.ekranlar.AeroWitterAyarlar", intent.component!!.className)
        assertEquals(AeroWitterAyarlarArgs(2), ArgsDecoder.decode(intent.extras, AeroWitterAyarlarArgs::class.java))
    }
}
