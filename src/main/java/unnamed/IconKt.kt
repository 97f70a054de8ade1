/*
 * Composable that draws an icon's drawable resource with the given description, modifier and tint.
 * For auto-mirrored icons in right-to-left layouts, it chains an extra modifier from jay.a onto
 * the caller's modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.twitter.core.ui.styles.icons.implementation.Icon

@Composable
fun Icon(
    icon: Icon,
    contentDescription: String?,
    modifier: tno = tno,
    tint: xu5 = IconTintDefaults.tint
) {
    // Mirrors auto-mirrored icons horizontally in right-to-left layouts.
    val mirror =
        if (icon.autoMirror && m47.j().current == jll.Rtl) {
            jay.a(tno, -1.0f, 1.0f)
        } else {
            tno
        }
    gmj.b(
        wkr.c(icon.drawableRes),
        contentDescription,
        modifier.t(mirror),
        tint
    )
}
