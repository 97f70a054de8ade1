/*
 * Builds a modifier that forwards touch events to an AndroidViewHolder's dispatchTouchEvent and
 * tracks the view's disallow-intercept requests.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.viewinterop.AndroidViewHolder

internal fun Modifier.interceptTouchEvents(view: AndroidViewHolder): Modifier {
    val handleTouchEvent = InteropModifier()
    handleTouchEvent.touchHandler = view::dispatchTouchEvent
    val disallowInterceptListener = DisallowInterceptListener()
    handleTouchEvent.disallowHandler = disallowInterceptListener
    // One listener instance is shared, so disallow requests from the view reach the modifier's
    // disallowHandler.
    view.setOnRequestDisallowInterceptTouchEvent(disallowInterceptListener)
    return then(handleTouchEvent)
}
