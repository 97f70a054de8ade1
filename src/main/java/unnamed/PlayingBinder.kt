/*
 * Maps a Preview state's playing flag onto the animation view. It resumes from the current frame
 * when the flag is true and pauses when it is false.
 */
package unnamed

internal class PlayingBinder(private val handler: BrandedLikeEffectHandler) : (MediaViewState.Preview) -> Unit {
    public override fun invoke(preview: MediaViewState.Preview) {
        onPlayingChanged(preview)
    }

    fun onPlayingChanged(preview: MediaViewState.Preview) {
        if (preview.playing) {
            handler.animationView.resumeAnimation()
        } else {
            handler.animationView.pauseAnimation()
        }
    }
}
