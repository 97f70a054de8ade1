/*
 * Lets classic view code drive the Compose requests pivot. Callers set the label, count and click
 * handler. Each of these is Compose state, so changing one recomposes IconWithCountAndLabel.
 */
package com.twitter.app.dm.inbox.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.ComposeHostView
import unnamed.IconWithCountAndLabel

/**
 * A [ComposeHostView] that renders a [IconWithCountAndLabel] view in a Compose context.
 */
class DMInboxRequestsPivotCompose
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeHostView(context, attrs, defStyleAttr) {
    // By default there is no label, the count is zero, and clicks do nothing until a handler is
    // assigned.
    internal var subtitleText by mutableStateOf<String?>(null)
    internal var unreadCount by mutableStateOf(0)
    internal var clickListener by mutableStateOf<() -> Unit>({})

    @Composable
    override fun ComposeContent() {
        IconWithCountAndLabel(
            unreadCount = unreadCount,
            label = subtitleText,
            onClick = clickListener,
        )
    }
}
