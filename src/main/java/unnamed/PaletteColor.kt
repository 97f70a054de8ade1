/*
 * Names the app's palette colors and turns each into a color int at runtime. Each constant wraps a
 * color resource built through ColorResource. getColor passes that resource's count as the
 * resource id to ContextCompat.getColor with the caller's Context. Lookup failures are reported
 * rather than thrown, so callers always get an Int back.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The count of colorRes is used directly as an Android color resource id, so whatever
 * ColorResource.of returns must expose that id through count.
 */
enum class PaletteColor constructor(
    private val colorRes: CountProvider
) {
    WHITE(ColorResource.of(ColorResource.fromRes(ColorIds2.white))),
    BLACK(ColorResource.of(ColorResource.fromRes(ColorIds2.black))),
    CLEAR(ColorResource.of(ColorResource.fromRes(ColorIds2.clear))),

    TEXT_BLACK(ColorResource.of(ColorResource.fromRes(ColorIds2.textBlack))),
    TEXT_BLUE(ColorResource.of(ColorResource.fromRes(ColorIds2.textBlue))),
    TWITTER_BLUE(ColorResource.of(ColorResource.fromRes(ColorIds2.twitterBlue))),

    DEEP_BLUE(ColorResource.of(ColorResource.fromRes(ColorIds2.deepBlue))),
    DEEP_GRAY(ColorResource.of(ColorResource.fromRes(ColorIds2.deepGray))),
    DEEP_GREEN(ColorResource.of(ColorResource.fromRes(ColorIds2.deepGreen))),
    DEEP_ORANGE(ColorResource.of(ColorResource.fromRes(ColorIds2.deepOrange))),
    DEEP_PURPLE(ColorResource.of(ColorResource.fromRes(ColorIds2.deepPurple))),
    DEEP_RED(ColorResource.of(ColorResource.fromRes(ColorIds2.deepRed))),
    DEEP_YELLOW(ColorResource.of(ColorResource.fromRes(ColorIds2.deepYellow))),

    MEDIUM_BLUE(ColorResource.of(ColorResource.fromRes(ColorIds2.mediumBlue))),
    MEDIUM_GRAY(ColorResource.of(ColorResource.fromRes(ColorIds2.mediumGray))),
    MEDIUM_GREEN(ColorResource.of(ColorResource.fromRes(ColorIds2.mediumGreen))),
    MEDIUM_ORANGE(ColorResource.of(ColorResource.fromRes(ColorIds2.mediumOrange))),
    MEDIUM_PURPLE(ColorResource.of(ColorResource.fromRes(ColorIds2.mediumPurple))),
    MEDIUM_RED(ColorResource.of(ColorResource.fromRes(ColorIds2.mediumRed))),
    MEDIUM_YELLOW(ColorResource.of(ColorResource.fromRes(ColorIds2.mediumYellow))),
    MEDIUM_MAGENTA(ColorResource.of(ColorResource.fromRes(ColorIds2.mediumMagenta))),

    LIGHT_BLUE(ColorResource.of(ColorResource.fromRes(ColorIds2.lightBlue))),
    LIGHT_GRAY(ColorResource.of(ColorResource.fromRes(ColorIds2.lightGray))),
    LIGHT_GREEN(ColorResource.of(ColorResource.fromRes(ColorIds2.lightGreen))),
    LIGHT_ORANGE(ColorResource.of(ColorResource.fromRes(ColorIds2.lightOrange))),
    LIGHT_PURPLE(ColorResource.of(ColorResource.fromRes(ColorIds2.lightPurple))),
    LIGHT_RED(ColorResource.of(ColorResource.fromRes(ColorIds2.lightRed))),
    LIGHT_YELLOW(ColorResource.of(ColorResource.fromRes(ColorIds2.lightYellow))),

    FADED_BLUE(ColorResource.of(ColorResource.fromRes(ColorIds2.fadedBlue))),
    FADED_GRAY(ColorResource.of(ColorResource.fromRes(ColorIds2.fadedGray))),
    FADED_GREEN(ColorResource.of(ColorResource.fromRes(ColorIds2.fadedGreen))),
    FADED_ORANGE(ColorResource.of(ColorResource.fromRes(ColorIds2.fadedOrange))),
    FADED_PURPLE(ColorResource.of(ColorResource.fromRes(ColorIds2.fadedPurple))),
    FADED_RED(ColorResource.of(ColorResource.fromRes(ColorIds2.fadedRed))),
    FADED_YELLOW(ColorResource.of(ColorResource.fromRes(ColorIds2.fadedYellow))),

    FAINT_GRAY(ColorResource.of(ColorResource.fromRes(ColorIds2.faintGray)));

    /**
     * Returns the color resolved against the given context, so the result can differ between
     * themes or configurations.
     */
    fun getColor(context: Context): Int {
        return try {
            ContextCompat.getColor(context, colorRes.count)
        } catch (e: Exception) {
            // The failure is reported and -1 is returned. As an ARGB int, -1 is 0xFFFFFFFF, which
            // is opaque white, so callers cannot tell a failed lookup from a real white value.
            ErrorReporter.report(e)
            -1
        }
    }
}
