/*
 * Turns a theme XML resource into ThemeCache.ThemeAttributes by walking the parser to the end of
 * the document. Timeline settings collect in a builder, and attributes collect in a ParserState
 * shared across every step.
 */
@file:JvmName("ThemeXmlParser")

package unnamed

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * Reads every node of [parser] up to the end of the document.
 */
@Throws(XmlPullParserException::class, IOException::class)
fun parseThemeAttributes(theme: Resources.Theme?, res: Resources, parser: XmlResourceParser): ThemeCache.ThemeAttributes {
    val attrs = Xml.asAttributeSet(parser)

    val state = ParserState(parser)
    val timelineSettingsBuilder = start(state, res, theme, attrs)

    var depth = 0
    while (!isEndOfDocument(parser)) {
        // readAttribute returns the updated depth, which is passed back in on the next iteration.
        depth = readAttribute(
            state,
            res,
            attrs,
            theme,
            timelineSettingsBuilder,
            depth
        )

        parser.next()
    }

    return ThemeCache.ThemeAttributes(timelineSettingsBuilder.build(), state.attributes)
}
