/*
 * Declares the retained graph for a DM conversation screen on top of the conversation retained
 * graph. It binds a scribe association with page messages and section thread, a default event
 * reporter, and a request dispatcher built from AV player parts. Each provider builds a new object
 * from its own parameters, so no provider depends on another's call order.
 */
package com.twitter.app.dm.conversation

import com.twitter.app.dm.conversation.di.retained.DMConversationRetainedObjectGraph
import com.twitter.media.av.di.app.AVPlayerObjectGraph
import unnamed.AutoGraph
import unnamed.AvPlayerController
import unnamed.AvPlayerDispatcher
import unnamed.ConversationEventReporter
import unnamed.DefaultConversationEventReporter
import unnamed.RequestDispatcher
import unnamed.ScribeAssociation
import unnamed.TwitterThreadManager

@AutoGraph
interface ConversationRetainedObjectGraph : DMConversationRetainedObjectGraph {

    interface BindingDeclarations {

        fun provideScribeAssociation(): ScribeAssociation {
            return ScribeAssociation()
                .setPage("messages")
                .setSection("thread")
                .setComponent("")
        }

        fun provideEventReporter(): ConversationEventReporter = DefaultConversationEventReporter()

        fun provideRequestDispatcher(
            dispatcherFactory: AvPlayerDispatcher.Factory,
            threadManager: TwitterThreadManager,
            builder: AVPlayerObjectGraph.Builder
        ): RequestDispatcher {
            // The AV player controller factory is returned as the RequestDispatcher, so anything
            // asking for a dispatcher receives this factory.
            return AvPlayerController.Factory(dispatcherFactory, threadManager, builder)
        }
    }
}
