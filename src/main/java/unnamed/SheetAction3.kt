/*
 * Closed set of ten singleton sheet actions, so a when over SheetAction3 that lists every object
 * needs no else branch.
 */
package unnamed

internal sealed class SheetAction3 : EmptyMarker {
    object Dismiss : SheetAction3()
    object Bookmark : SheetAction3()
    object Copy : SheetAction3()
    object Delete : SheetAction3()
    object Edit : SheetAction3()
    object Share : SheetAction3()
    object Pin : SheetAction3()
    object Mute : SheetAction3()
    object Unmute : SheetAction3()
    object Report : SheetAction3()
}
