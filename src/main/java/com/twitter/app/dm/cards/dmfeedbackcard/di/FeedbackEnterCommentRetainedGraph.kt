/*
 * Supplies composer options for entering a feedback comment: a Graph built in FEEDBACK mode that
 * cannot be cancelled and starts expanded.
 */
package com.twitter.app.dm.cards.dmfeedbackcard.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.ComposerMode
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface FeedbackEnterCommentRetainedGraph : TwitterFragmentActivityRetainedObjectGraph {

    public interface Module {

        fun provideCommentOptions(): Graph {
            return Graph.Builder().setMode(ComposerMode.FEEDBACK).setCancelable(false).setExpanded(true).build()
        }
    }
}
