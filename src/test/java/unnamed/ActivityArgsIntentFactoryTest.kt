package unnamed

import android.content.Intent
import com.twitter.app.common.base.IntentArgs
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

    class AeroWitterAyarlarActivityArgs : IntentArgs(Intent().putExtra("page", 3))

    @Test
    fun intentBackedArgsTravelAsTheirIntentsExtras() {
        val intent = ActivityArgsIntentFactory.get()
            .createIntent(RuntimeEnvironment.getApplication(), AeroWitterAyarlarActivityArgs())

        assertEquals("com.torvonex.ekranlar.AeroWitterAyarlar", intent.component!!.className)
        assertEquals(3, intent.getIntExtra("page", 0))
    }
}
