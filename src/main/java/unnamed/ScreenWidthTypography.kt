/*
 * Maps device screen-width buckets to text sizes that grow from SwDefault up to Sw720. Each
 * constant holds a minimum width in dp and eleven sp sizes. Lookup sorts the constants by that
 * minimum once and picks the widest bucket whose minimum does not exceed the device width. Because
 * SwDefault starts at 0, every non-negative width finds a match; a negative width matches nothing,
 * and last throws NoSuchElementException.
 */
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class ScreenWidthTypography(
        val minScreenWidthDp: Int,
        val title1: TextUnit,
        val title2: TextUnit,
        val title3: TextUnit,
        val title4: TextUnit,
        val headline1: TextUnit,
        val headline2: TextUnit,
        val body: TextUnit,
        val subtext1: TextUnit,
        val subtext2: TextUnit,
        val subtext3: TextUnit
) {
    /**
     * Fallback bucket: its minimum of 0 makes it the match for any width below 320, such as 300
     * dp.
     */
    SwDefault(
            minScreenWidthDp = 0,
            title1 = 33.sp,
            title2 = 30.sp,
            title3 = 25.sp,
            title4 = 22.sp,
            headline1 = 19.sp,
            headline2 = 16.sp,
            body = 14.sp,
            subtext1 = 13.sp,
            subtext2 = 12.sp,
            subtext3 = 10.sp
    ),
    Sw320(
            minScreenWidthDp = 320,
            title1 = 34.sp,
            title2 = 31.sp,
            title3 = 26.sp,
            title4 = 23.sp,
            headline1 = 20.sp,
            headline2 = 17.sp,
            body = 15.sp,
            subtext1 = 14.sp,
            subtext2 = 13.sp,
            subtext3 = 11.sp
    ),
    Sw400(
            minScreenWidthDp = 400,
            title1 = 35.sp,
            title2 = 33.sp,
            title3 = 27.sp,
            title4 = 24.sp,
            headline1 = 21.sp,
            headline2 = 18.sp,
            body = 16.sp,
            subtext1 = 15.sp,
            subtext2 = 14.sp,
            subtext3 = 12.sp
    ),
    Sw480(
            minScreenWidthDp = 480,
            title1 = 36.sp,
            title2 = 34.sp,
            title3 = 28.sp,
            title4 = 25.sp,
            headline1 = 22.sp,
            headline2 = 19.sp,
            body = 17.sp,
            subtext1 = 16.sp,
            subtext2 = 15.sp,
            subtext3 = 13.sp
    ),
    Sw600(
            minScreenWidthDp = 600,
            title1 = 37.sp,
            title2 = 35.sp,
            title3 = 29.sp,
            title4 = 26.sp,
            headline1 = 23.sp,
            headline2 = 21.sp,
            body = 18.sp,
            subtext1 = 17.sp,
            subtext2 = 16.sp,
            subtext3 = 14.sp
    ),
    /**
     * Widest bucket: any width of 720 dp or more, such as 1024, resolves here.
     */
    Sw720(
            minScreenWidthDp = 720,
            title1 = 38.sp,
            title2 = 36.sp,
            title3 = 30.sp,
            title4 = 27.sp,
            headline1 = 24.sp,
            headline2 = 22.sp,
            body = 19.sp,
            subtext1 = 18.sp,
            subtext2 = 17.sp,
            subtext3 = 15.sp
    );

    /**
     * Holds lookup data on all screen width typography specs.
     */
    companion object {
        /**
         * Sorting means lookup does not depend on declaration order. With ascending minimums, last
         * returns the widest qualifying bucket. Example: 500 dp qualifies 0, 320, 400 and 480, so
         * Sw480 is chosen; exactly 600 picks Sw600, because the comparison is inclusive.
         */
        private val sortedValues = values().sortedBy { it.minScreenWidthDp }

        /**
         * Uses the most specific matching screen width dp spec for the given
         * device's screen width dp.
         *
         * @param screenWidthDp The device's screen width dp qualifier
         */
        fun findByScreenWidth(screenWidthDp: Int): ScreenWidthTypography =
                sortedValues
                        .last { it.minScreenWidthDp <= screenWidthDp }
    }
}
