/*
 * Converts BottomSheetType to and from its string form for LoganSquare JSON. Null passes through
 * as null on write, and the string lookup, null included, is left to fromStringValue.
 */
package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class ThemeTypeConverter2 : StringBasedTypeConverter<BottomSheetType>() {
    override fun convertToString(theme: BottomSheetType?): String? {
        return if (theme != null) theme.stringValue() else null
    }

    override fun getFromString(theme: String?): BottomSheetType? {
        return BottomSheetType.fromStringValue(theme)
    }
}
