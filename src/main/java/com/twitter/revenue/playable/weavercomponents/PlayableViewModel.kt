/*
 * Drives the playable screen as an MVI view model. It starts from a default state and immediately
 * replaces it with a state derived from the content args, logging whether that state is loading or
 * loaded. Each registered intent either changes the UI content or sends an effect, and then logs a
 * scribe event. Lifecycle resumes are forwarded to the view side as effects.
 */
package com.twitter.revenue.playable.weavercomponents

import android.net.Uri
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import com.twitter.revenue.api.PlayableContentArgs
import unnamed.BrowserWithBottomBarState
import unnamed.PlayableEffect
import unnamed.PlayableIntent
import unnamed.PlayableScribe
import unnamed.PlayableWebViewClient
import unnamed.ReleaseCompletable
import unnamed.ViewLifecycle
import unnamed.weaver

class PlayableViewModel(
    private val args: PlayableContentArgs,
    releaseCompletable: ReleaseCompletable,
    lifecycle: ViewLifecycle
) : MviViewModel<BrowserWithBottomBarState, PlayableIntent, PlayableEffect>(
    releaseCompletable,
    BrowserWithBottomBarState()
) {
    init {
        // Only resume events send LifecycleResumed.
        lifecycle.observeResume().observe {
            sendEffect(PlayableEffect.LifecycleResumed)
        }

        // The state derived from the args replaces the default state given to the superclass.
        val initialState = BrowserWithBottomBarState.fromArgs(args)
        setState {
            initialState
        }

        // Exactly one of these two is logged per construction, depending on the initial state.
        if (initialState.uiContent == BrowserWithBottomBarState.BrowserUiContent.LOADING) {
            PlayableScribe.logLoading()
        } else {
            PlayableScribe.logLoaded()
        }
    }

    override val intents: MviIntentTransformerBuilder<PlayableIntent> by weaver {
        registerProcessor(PlayableIntent.BrowserOpen::class) {
            setState { copy(uiContent = BrowserWithBottomBarState.BrowserUiContent.BROWSER) }
            PlayableScribe.logBrowserOpen(it.details)
        }

        registerProcessor(PlayableIntent.BrowserError::class) {
            // The error state is set, and logged, only when the failing event's URI is the
            // playable website URL; errors for any other URI are ignored.
            if (it.event.checkWebsiteUrl()) {
                setState { copy(uiContent = BrowserWithBottomBarState.BrowserUiContent.ERROR) }
                PlayableScribe.logBrowserError(it.details, it.event.description)
            }
        }

        registerProcessor(PlayableIntent.AppStoreOpen::class) {
            // AppStoreOpen, Install and Download all send the same OpenAppStore effect built from
            // args; they differ only in the scribe call that follows.
            sendEffect(
                PlayableEffect.OpenAppStore(
                    args.appStoreData.appId,
                    args.appStoreData.appStoreUrl,
                    args.appStoreData.appName,
                    args.sourceComponent
                )
            )
            PlayableScribe.logAppStoreOpen()
        }

        registerProcessor(PlayableIntent.Install::class) {
            sendEffect(
                PlayableEffect.OpenAppStore(
                    args.appStoreData.appId,
                    args.appStoreData.appStoreUrl,
                    args.appStoreData.appName,
                    args.sourceComponent
                )
            )
            PlayableScribe.logInstall()
        }

        registerProcessor(PlayableIntent.Download::class) {
            sendEffect(
                PlayableEffect.OpenAppStore(
                    args.appStoreData.appId,
                    args.appStoreData.appStoreUrl,
                    args.appStoreData.appName,
                    args.sourceComponent
                )
            )
            PlayableScribe.logDownload()
        }

        registerProcessor(PlayableIntent.Dismiss::class) {
            sendEffect(PlayableEffect.Dismiss)
            PlayableScribe.logDismiss()
        }
    }

    /**
     * Checks that the URI of this event matches the playable website URL.
     */
    private fun PlayableWebViewClient.Event.checkWebsiteUrl(): Boolean {
        // Uri equality compares the encoded string forms, so for example a trailing slash on only
        // one side makes the check return false.
        return uri == Uri.parse(args.websiteUrl)
    }
}
