/*
 * Bundles one font family with ten named text styles. Each style is built from
 * FontFamilies.primary and from the FontSizes and LineHeights entries of the same name. The
 * constructor is private, so instances come only from the composable create, which builds a fresh
 * set on each call. The four title styles use FontWeight.Title, and the headline, body and subtext
 * styles use FontWeight.Medium.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em

/**
 * A plain class without equals, so two results of create compare by identity even when every style
 * matches.
 */
public class Typography private constructor(
  public val fontFamily: FontFamily,
  public val title1: TextStyle,
  public val title2: TextStyle,
  public val title3: TextStyle,
  public val title4: TextStyle,
  public val headline1: TextStyle,
  public val headline2: TextStyle,
  public val body: TextStyle,
  public val subtext1: TextStyle,
  public val subtext2: TextStyle,
  public val subtext3: TextStyle
) {
  public companion object {
    @Composable
    public fun create(): Typography {
      // Only title1 tightens its letter spacing; an em value scales with the font size, so at a
      // 20sp size -0.004em gives -0.08sp, and every other style keeps 0em.
      return Typography(
          fontFamily = FontFamilies.primary,
          title1 = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Title,
              fontSize = FontSizes.title1, lineHeight = LineHeights.title1,
              letterSpacing = (-0.004).em),
          title2 = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Title,
              fontSize = FontSizes.title2, lineHeight = LineHeights.title2,
              letterSpacing = 0.em),
          title3 = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Title,
              fontSize = FontSizes.title3, lineHeight = LineHeights.title3,
              letterSpacing = 0.em),
          title4 = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Title,
              fontSize = FontSizes.title4, lineHeight = LineHeights.title4,
              letterSpacing = 0.em),
          headline1 = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Medium,
              fontSize = FontSizes.headline1, lineHeight = LineHeights.headline1,
              letterSpacing = 0.em),
          headline2 = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Medium,
              fontSize = FontSizes.headline2, lineHeight = LineHeights.headline2,
              letterSpacing = 0.em),
          body = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Medium,
              fontSize = FontSizes.body, lineHeight = LineHeights.body,
              letterSpacing = 0.em),
          subtext1 = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Medium,
              fontSize = FontSizes.subtext1, lineHeight = LineHeights.subtext1,
              letterSpacing = 0.em),
          subtext2 = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Medium,
              fontSize = FontSizes.subtext2, lineHeight = LineHeights.subtext2,
              letterSpacing = 0.em),
          subtext3 = TextStyle(fontFamily = FontFamilies.primary, fontWeight = FontWeight.Medium,
              fontSize = FontSizes.subtext3, lineHeight = LineHeights.subtext3,
              letterSpacing = 0.em)
      )
    }
  }
}
