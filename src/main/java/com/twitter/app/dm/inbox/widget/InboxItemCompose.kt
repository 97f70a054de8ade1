/*
 * Hosts one Compose inbox row inside a classic view. Callers fill in the Compose-state properties,
 * and each change triggers recomposition. InboxItem is drawn only once every required value is
 * present.
 */
package com.twitter.app.dm.inbox.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.ComposeHostView
import unnamed.DMInboxItem
import unnamed.InboxItem

class InboxItemCompose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeHostView(context, attrs, defStyleAttr) {
    /**
     * Four nullable fields read in ComposeContent are required. cellContentDescription may stay
     * null and is passed through unchanged.
     */
    internal var dmInboxItem by mutableStateOf<DMInboxItem?>(null)
    internal var conversationTitle by mutableStateOf<String?>(null)
    internal var nonOwnerUserCount by mutableStateOf<Int?>(null)
    internal var cellContentDescription by mutableStateOf<String?>(null)
    internal var previewText by mutableStateOf<CharSequence?>(null)
    internal var avatarClickListener by mutableStateOf<() -> Unit>({})
    internal var contentClickListener by mutableStateOf<() -> Unit>({})
    internal var contentLongClickListener by mutableStateOf<() -> Unit>({})

    @Composable
    override fun ComposeContent() {
        // If any required value is still null, the content emits nothing. The fields can therefore
        // be set in any order, and the row stays blank until all four are set.
        val item = dmInboxItem ?: return
        val title = conversationTitle ?: return
        val userCount = nonOwnerUserCount ?: return
        val preview = previewText ?: return
        InboxItem(
            model = item,
            conversationTitle = title,
            nonOwnerUserCount = userCount,
            cellContentDescription = cellContentDescription,
            previewText = preview,
            onClickAvatar = avatarClickListener,
            onClick = contentClickListener,
            onLongClick = contentLongClickListener,
        )
    }
}
