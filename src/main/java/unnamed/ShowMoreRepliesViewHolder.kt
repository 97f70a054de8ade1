/*
 * Binds the show-more-replies row. Each click on the root view emits
 * ConversationCountIntent.CursorClick. render sets the row's visible text and spoken description
 * only for a ShowItem state, and any other state leaves the views unchanged.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class ShowMoreRepliesViewHolder(
    private val view: View,
    private val resources: Resources
) : MviView<ItemAction2, ConversationCountIntent, Nothing> {
    private val connector: LinearLayout = view.findViewById(R.id.connector)
    private val content: TextView = view.findViewById(R.id.content)

    override fun intents(): Observable<ConversationCountIntent> {
        return view.clicks().map { ConversationCountIntent.CursorClick }
    }

    override fun render(state: ItemAction2) {
        let {
            when (state) {
                is ItemAction2.ShowItem -> {
                    val user = state.item.user
                    val contentDescription: String
                    // When ThreadUtils.isSelfThread returns true for the item's
                    // hasMoreRepliesCoveredByParent, the visible text and the content description
                    // are the same self_thread_view_more string.
                    val text = if (ThreadUtils.isSelfThread(state.item.conversationInfo().hasMoreRepliesCoveredByParent)) {
                        contentDescription = resources.getString(R.string.self_thread_view_more)
                        contentDescription
                    } else {
                        // Otherwise the visible text is always the generic string c. The content
                        // description uses conversation_show_more_replies_from_user with
                        // user.userName when user is non-null, and falls back to c when it is
                        // null.
                        val c = resources.getString(R.string.conversation_show_more_replies)
                        // Spoken text names the replying user when one is known.
                        contentDescription = user?.let {
                            resources.getString(R.string.conversation_show_more_replies_from_user, user.userName)
                        } ?: c
                        c
                    }
                    content.text = text
                    content.contentDescription = contentDescription
                }
            }
        }
    }
}
