package com.twitter.aeromod.topics.peek.activity

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ActivityRetainedArgs
import unnamed.EventName
import unnamed.ReleaseCompletable

/** The topic peek screen's state: the topic of its arguments and the namespace of the event that referred to it. */
class TopicPeekActivityViewModel(
    releaseCompletable: ReleaseCompletable,
    args: ActivityRetainedArgs
) : MviViewModel<TopicPeekActivityViewModel.State, Unit, Unit>(
    releaseCompletable,
    State(args.topicId, args.eventNamespace)
) {
    data class State(val topicId: String?, val eventNamespace: EventName?)
}
