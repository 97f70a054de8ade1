/*
 * Manages a single audio playback and publishes its state. attachPlayer either toggles play and
 * pause for the active track or builds a new item, attachment and graph, moving both listeners
 * onto the new attachment's event bus. Progress events update state only while it is PLAYING.
 * stopPlayback stops through the current graph, then releases the holder.
 */
package com.twitter.voice.state

import android.content.Context
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.voice.di.voice.VoiceObjectGraph
import unnamed.ActionDispatcher
import unnamed.Assertions
import unnamed.AvPlaybackManager
import unnamed.CompletableAction
import unnamed.EventLocationAttachment
import unnamed.LazyLoadingProvider
import unnamed.MediaTypes
import unnamed.ParcelableItem2
import unnamed.PlaybackItem
import unnamed.ProgressListener
import unnamed.PublishSubject
import unnamed.ScribeAssociation2
import unnamed.SurfaceController
import unnamed.TopicsEntity
import unnamed.VoiceGraphHolder
import unnamed.VoiceManagerState
import unnamed.VoiceServiceBinder
import unnamed.VoiceState
import unnamed.isSameTrack

/**
 * Simple player manager for playing audio and listening to playback progress
 */
class VoiceStateManager(
	private val context: Context,
	private val voiceFactoryLazy: LazyLoadingProvider<VoiceGraphHolder>,
	private val voiceServiceBinder: VoiceServiceBinder,
	private val avPlaybackManagerLazy: LazyLoadingProvider<AvPlaybackManager>,
	releaseCompletable: CompletableAction
	) : MviViewModel<Nothing, VoiceManagerResult, VoiceManagerState>(releaseCompletable, VoiceManagerState())
{
	private val progressListener = ProgressListener { progress ->
		withState { state ->
			if(state.state == VoiceState.PLAYING)
			{
				// The first event, with no stored progress, is always kept; a later event with the
				// same id as the stored one is dropped even if its values differ.
				val lastProgress = state.progress
				// Only publish progress that differs from the last one
				if(!(lastProgress != null && lastProgress.id == progress.id))
					setState { copy(progress = progress) }
			}
		}
	}

	private val playbackListener = ActionDispatcher(object : ActionDispatcher.Handler2
	{
		// Only sets PAUSED; the attachment and progress stay as they are.
		override fun onRemove(media: ParcelableItem2)
		{
			setState { copy(state = VoiceState.PAUSED) }
		}
	})

	/**
	 * Receives a snapshot only after attachPlayer calls.
	 */
	val stateSubject = PublishSubject.create<VoiceManagerState>()

	/**
	 * One list, so swapAttachments moves both listeners together.
	 */
	private val listeners = listOf(progressListener, playbackListener)

	private fun buildPlaybackItem(avDataSource: TopicsEntity): PlaybackItem = PlaybackItem.Builder()
			.source(avDataSource)
			.category(MediaTypes.AUDIO)
			.eventLocation(EventLocationAttachment(ScribeAssociation2().section("audio_dock")))
			.context(context)
			.flagD(true)
			.flagF(true)
			.flagE(true)
			.build()

	/**
	 * The block runs only when the holder has a graph; it then resets attachment, progress and
	 * state to STOPPED.
	 */
	private fun stopCurrentPlayback() =
		withCurrentPlaybackContainer {
			avPlayer.stop()
			playbackSession.item = null
			setState { copy(attachment = null, state = VoiceState.STOPPED, progress = null) }
		}

	private fun swapAttachments(old: SurfaceController?, new: SurfaceController)
	{
		// A null old attachment, as on the first play, only adds the listeners.
		old?.eventBus?.removeAll(listeners)
		new.eventBus.addAll(listeners)
	}

	private fun withCurrentPlaybackContainer(block: VoiceObjectGraph.() -> Unit)
	{
		// The ?. call below still skips the block when the graph is null.
		Assertions.check(voiceFactoryLazy.get().graph != null, "No playback container created")
		voiceFactoryLazy.get().graph?.block()
	}

	fun attachPlayer(avPlayerAttachment: SurfaceController) =
		withState { state ->
			var attachment = state.attachment
			val isPlaying: VoiceState
			val graph: VoiceObjectGraph?
			if(isSameTrack(state.attachment, avPlayerAttachment) && state.isActive)
			{
				graph = state.graph
				// Toggle between playing and paused based on the service's current state
				isPlaying = when(voiceServiceBinder.state)
				{
					VoiceState.PLAYING -> VoiceState.PAUSED
					else -> VoiceState.PLAYING
				}
			}
			else
			{
				isPlaying = VoiceState.PLAYING
				// create new playback item
				val playbackItem = buildPlaybackItem(avDataSource = avPlayerAttachment.avDataSource)
				attachment = avPlaybackManagerLazy.get().createAttachment(playbackItem)
				graph = voiceFactoryLazy.get().build()
				graph.avPlayer.attach(attachment)
				// Listeners move only here, so toggling the same track leaves them in place.
				swapAttachments(old = state.attachment, new = attachment)
			}
			setState { copy(graph=graph, attachment=attachment, state=isPlaying) }
			withState { stateSubject.onNext(it) }
		}

	fun stopPlayback()
	{
		stopCurrentPlayback()
		// Release comes after the stop, because stopping reaches the player through the holder's
		// graph.
		voiceFactoryLazy.get().release()
	}

	companion object
}
