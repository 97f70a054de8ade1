/*
 * Link span base class that keeps a highlight color string and passes textColor on to
 * ClickableLinkSpan.
 */
package unnamed

abstract class HighlightedTextStyle(val highlightColor: String, textColor: Int) :
    ClickableLinkSpan(0, textColor, false)
