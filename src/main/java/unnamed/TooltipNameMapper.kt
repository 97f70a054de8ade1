/*
 * Maps a tooltip name to MediaPickerOpened, accepting only the stickers tooltip name; any other
 * name throws an Exception that quotes its value.
 */
package unnamed

internal object TooltipNameMapper : MapFunction<TooltipName, MediaPickerOpened> {
    override fun apply(it: TooltipName) = it.checkSupported()
}

@Throws(Exception::class)
private fun TooltipName.checkSupported(): MediaPickerOpened {
    if (this != StickersTooltipController.TOOLTIP_NAME) {
        throw Exception("Tooltip name $value not supported in the Fleets composer")
    }
    return MediaPickerOpened
}
