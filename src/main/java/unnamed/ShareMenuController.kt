/*
 * Links a BroadcastPlayer, a menu presenter and a thumbnail scrub controller for sharing a
 * broadcast. Subscriptions made in init record the player's mode in shareOption and seek each
 * emitted playback action. They also forward scrub positions to the player, and on each completion
 * emission force BROADCAST mode and release the player. configure sets up one share session, and
 * destroy tears down the scrubber and the subscriptions.
 */
package unnamed

import unnamed.BroadcastPlayer.BroadcastMode

open class ShareMenuController(private val viewModule: BroadcastPlayer, private val pagedMenuPresenter: ScrollStateTracker, private val scrubbingPresenter: ThumbnailScrubController) {
    /**
     * Null until the player emits a mode or configure applies one; null is treated like any
     * non-BROADCAST mode in onPlaytimeRequested.
     */
    private var shareOption: BroadcastMode? = null
    private val disposables = CompositeDisposable()

    init {
        subscribeToShareOption()
        subscribeToPlaytime()
        subscribeToScrubPosition()
        subscribeToScrubStart()
    }

    private fun subscribeToPlaytime() {
        disposables.add(viewModule.itemEvents.subscribe(this::onPlaytimeRequested))
    }

    /**
     * In BROADCAST mode the action gets seekTo(null); otherwise it receives the scrubber's current
     * timecode, but only when positive, so a timecode of 0 leaves the action untouched.
     */
    private fun onPlaytimeRequested(action: VideoPlaybackControls) {
        if (shareOption == BroadcastMode.BROADCAST) {
            action.seekTo(null)
        } else {
            val timecode = scrubbingPresenter.currentTimecode
            if (timecode > 0) {
                action.seekTo(timecode)
            }
        }
    }

    private fun subscribeToScrubStart() {
        disposables.add(scrubbingPresenter.completionStream.subscribe(this::onScrubStarted))
    }

    private fun onScrubStarted(unused: NoValue) {
        viewModule.mode = BroadcastMode.BROADCAST
        viewModule.release()
    }

    private fun subscribeToShareOption() {
        disposables.add(viewModule.modeEvents.subscribe(this::onShareOptionChanged))
    }

    private fun onShareOptionChanged(shareOptionEvent: BroadcastMode) {
        shareOption = shareOptionEvent
    }

    private fun subscribeToScrubPosition() {
        disposables.add(scrubbingPresenter.positionStream.subscribe(this::onScrubPositionChanged))
    }

    /**
     * Only the pair's second value is used as the seek target.
     */
    private fun onScrubPositionChanged(positions: SafePair<Long, Long>) {
        viewModule.seekTo(positions.second())
    }

    private fun applyShareOption(option: BroadcastMode) {
        viewModule.mode = option
        shareOption = option
    }

    open val scrubPositions: io.reactivex.Observable<SafePair<Long, Long>>
        get() = scrubbingPresenter.positionStream

    fun showMenu() {
        pagedMenuPresenter.start()
    }

    fun canShowMenu(): Boolean = pagedMenuPresenter.isViewAttached(viewModule.view)

    fun resetScrubbing() {
        scrubbingPresenter.show()
    }

    fun configure(broadcastId: String, actions: List<VideoPlaybackControls>, inReplayMode: Boolean, currentPlaytimeSec: Long?, defaultShareOption: BroadcastMode, shareAtTimecodeOptionEnabled: Boolean) {
        // With the option enabled, the player plays and the scrubber starts from
        // currentPlaytimeSec; otherwise the player is released and set to BROADCAST mode.
        if (shareAtTimecodeOptionEnabled) {
            viewModule.play()
            viewModule.status = ""
            applyShareOption(defaultShareOption)
            scrubbingPresenter.start(broadcastId, currentPlaytimeSec, defaultShareOption, inReplayMode, false)
        } else {
            viewModule.release()
            viewModule.mode = BroadcastMode.BROADCAST
        }
        // Replay sessions start muted, live ones unmuted.
        viewModule.setMuted(inReplayMode)
        pagedMenuPresenter.showDelayed(viewModule.view, MenuShowOptions.defaultOptions())
        viewModule.setItems(actions)
    }

    fun destroy() {
        scrubbingPresenter.dispose()
        disposables.clear()
    }
}
