/*
 * Retained bindings for the topic peek dialog fragment. extractArgs loads
 * TimelineDialogFragmentArgs from the retained arguments. buildDialogArgs casts that holder back
 * to TimelineDialogFragmentArgs and turns its topic view options into the TimelineDialogArgs the
 * timeline dialog uses.
 */
package com.twitter.aeromod.topics.peek.di.retained

import android.os.Bundle
import com.twitter.app.dialog.timeline.di.TimelineDialogFragmentRetainedObjectGraph
import unnamed.ArgsHolder
import unnamed.CountedRecord
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.TimelineDialogArgs
import unnamed.TimelineDialogFragmentArgs
import unnamed.safeCast

@GraphAnnotation
interface TopicPeekRetainedObjectGraph : TimelineDialogFragmentRetainedObjectGraph {

    interface RetainedBindings {

        fun buildDialogArgs(
            args: ArgsHolder<out CountedRecord>
        ): TimelineDialogArgs {
            val loader = args.safeCast(TimelineDialogFragmentArgs::class.java)
            val opts = loader.topicViewOptions()
            // The topic id goes both into the seed bundle under "arg_topic_id" and through
            // setTopicId, while the timeline tag is always "topics_peek" whatever the options
            // hold.
            return TimelineDialogArgs.Builder(Bundle().apply {
                putString("arg_topic_id", opts.topicId)
            })
                .setTopicId(opts.topicId)
                .setTimelineTag("topics_peek")
                .setEventNamespace(opts.eventNamespace)
                .build()
        }

        fun extractArgs(
            retainedArgs: IntentArgs
        ): ArgsHolder<out CountedRecord> =
            TimelineDialogFragmentArgs.load(retainedArgs.arguments)
    }
}
