/*
 * Checks that ResourceProvider resolves ColorRes2.blockedColor to #F4212E through both
 * resolveColor and getColor. It also checks that getColorFromAttrRes returns that fallback colour
 * for an attribute the theme lacks.
 */
package unnamed

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceProviderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aColourResourceResolvesToItsColour() {
        val provider = ResourceProvider.forContext(context)

        assertEquals(Color.parseColor("#F4212E"), provider.resolveColor(ColorResource(ColorRes2.blockedColor)))
        // getColor agrees with the context's own lookup of the same id.
        assertEquals(context.getColor(ColorRes2.blockedColor), provider.getColor(ColorRes2.blockedColor))
    }

    @Test
    fun anAttributeThatTheThemeLacksFallsBackToTheGivenColour() {
        val provider = ResourceProvider.forContext(context)

        assertEquals(
            context.getColor(ColorRes2.blockedColor),
            provider.getColorFromAttrRes(ThemeAttrs.pinnedTint, ColorRes2.blockedColor)
        )
    }
}
