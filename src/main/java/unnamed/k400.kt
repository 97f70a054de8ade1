/*
 * Composable returning the zs00 produced by vk0.e for the given color, animationSpec and optional
 * finishedListener. The converter is remembered with xu5.p(color) as its key, so it is rebuilt
 * only when that key changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private val a: np00<xu5> = nn0.g(0.0f, 0.0f, null, 7, null)

@Composable
fun a(
    color: Long,
    animationSpec: mn0<xu5> = a,
    finishedListener: wwh<in xu5, Unit>? = null
): zs00<xu5> {
    val colorSpace = xu5.p(color)
    val converter = remember(colorSpace) {
        uv5.d(xu5.Companion).invoke(xu5.p(color))
    }

    return vk0.e(
        xu5.g(color),
        converter,
        animationSpec,
        null,
        finishedListener
    )
}
