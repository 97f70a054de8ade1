/*
 * Keeps at most one voice object graph alive, tying each graph to a CompletableSubject whose
 * completion signals that graph's release.
 */
package unnamed

import com.twitter.voice.di.voice.VoiceObjectGraph

class VoiceGraphHolder(private val voiceGraphBuilder: VoiceObjectGraph.Builder) {

    var graph: VoiceObjectGraph? = null
        private set

    private var subject: CompletableSubject? = null

    fun build(): VoiceObjectGraph {
        // Completes the previous graph's subject before a new one replaces it.
        release()

        val completableSubject = CompletableSubject.create()
        val objectGraph = voiceGraphBuilder
            .withReleaseCompletable(ReleaseCompletable.fromCompletable(completableSubject))
            .build()

        graph = objectGraph

        // Detach any listener left on the playback session of the new graph
        objectGraph?.playbackSession?.listener = null

        // The subject is kept so that release can complete this graph later.
        subject = completableSubject

        return objectGraph
    }

    fun release() {
        subject?.onComplete()
        graph = null
        subject = null
    }
}
