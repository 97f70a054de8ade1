/*
 * Declares what autoplay code needs, playback settings and a presenter factory, and fetches the
 * registered implementation from the service locator.
 */
package unnamed

import com.twitter.media.av.autoplay.ui.AutoplayViewPresenter

interface AutoplayDependencies : BaseHost {
    fun getPlaybackSettings(): PlaybackSettings
    fun getAutoplayUiConfig(): AutoplayViewPresenter.AutoplayPresenterFactory

    companion object {
        fun resolve(): AutoplayDependencies {
            return ServiceLocator.get()
                .get<AutoplayDependencies>(AutoplayDependencies::class.java)
        }
    }
}
