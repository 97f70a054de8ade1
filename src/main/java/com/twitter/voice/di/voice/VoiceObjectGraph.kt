/*
 * Graph that supplies a playback session and an AV player; its builder takes a release
 * completable, and build then produces the graph.
 */
package com.twitter.voice.di.voice

import unnamed.AvPlayer
import unnamed.CompletableAction
import unnamed.GraphAnnotation
import unnamed.ObjectGraphBase
import unnamed.PlaybackSession

@GraphAnnotation
interface VoiceObjectGraph : ObjectGraphBase
{
    val playbackSession: PlaybackSession
    val avPlayer: AvPlayer

    @GraphAnnotation.Builder
	interface Builder
	{
		fun withReleaseCompletable(releaseCompletable: CompletableAction): Builder
		fun build(): VoiceObjectGraph
	}
}
