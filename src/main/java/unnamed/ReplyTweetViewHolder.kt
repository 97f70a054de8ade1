/*
 * View holder whose view is the reply_tweet layout, inflated against the parent without being
 * attached to it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

internal class ReplyTweetViewHolder(parent: ViewGroup) :
    ViewHolderBase(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.reply_tweet, parent, false)
    )
