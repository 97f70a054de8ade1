/*
 * Drives the tip provider list screen. Its starting state holds the provider items built for the
 * given user, and each stack update from the send stack controller decides whether navigation is
 * shown. Selecting a provider logs an analytics tap. Two dialog ids copy the provider URL to the
 * clipboard and post Success or Failure, and any other provider opens its URL in an external
 * activity. The dismiss action is forwarded to the screen event dispatcher.
 */
package com.twitter.tipjar.implementation.send.screen.providers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import unnamed.AnalyticsLogger
import unnamed.AndroidUtils
import unnamed.DialogText
import unnamed.NavigationEvent
import unnamed.NavigationStackState
import unnamed.ReleaseCompletable
import unnamed.ScreenEvent
import unnamed.ScreenEventDispatcher
import unnamed.TipEvent
import unnamed.TipJarProviderItem
import unnamed.TipJarProvidersAction
import unnamed.TipJarProvidersEvent
import unnamed.TipJarProvidersScreenViewArgs
import unnamed.TipJarProvidersState
import unnamed.TipJarSendStackController
import unnamed.TipJars
import unnamed.exhaustive
import unnamed.weaver

class TipJarProvidersScreenViewModel(
    private val application: Context,
    eventDispatcher: ScreenEventDispatcher,
    stackEmitter: TipJarSendStackController,
    private val userReporter: AnalyticsLogger,
    releaseCompletable: ReleaseCompletable,
    args: TipJarProvidersScreenViewArgs
) :
    MviViewModel<TipJarProvidersState, TipJarProvidersAction, TipJarProvidersEvent>(
        releaseCompletable,
        TipJarProvidersState(
            items = TipJars.buildTipJarItems(
                application = application,
                user = args.twitterUser
            )
        )
    ) {

    init {
        // Only show navigation when there is more than one screen on the stack
        subscribeTo(stackEmitter.events) { event ->
            when (event) {
                is NavigationStackState.UpdateStack -> setState {
                    // A stack of exactly one screen hides navigation, and two or more screens show
                    // it.
                    copy(shouldShowNavigation = event.screenStack.size > 1)
                }
            }.exhaustive
        }
    }

    override val intents: MviIntentTransformerBuilder<TipJarProvidersAction> by weaver {
        processAction(TipJarProvidersAction.ProviderSelected::class) {
            handleNavigationEvent(it.event)
        }

        processAction(TipJarProvidersAction.Dismiss::class) {
            eventDispatcher.send(ScreenEvent.Dismiss)
        }
    }

    /**
     * Looks up the item's name string resource and lowercases it to get the service label sent
     * with the tap event.
     */
    private fun TipJarProviderItem.serviceName(): String {
        return application.resources.getString(name).lowercase()
    }

    private fun handleNavigationEvent(event: NavigationEvent) {
        // Navigation events that are not provider items are ignored, and nothing is logged for
        // them.
        if (event is TipJarProviderItem) {
            // The tap is logged before the URL is checked, so it is recorded even when the item
            // has no URL.
            userReporter.log(
                TipEvent.TapOnExternalServiceButton(
                    event.serviceName()
                )
            )
            // The name resource id picks the branch: the success and failure dialog ids copy the
            // URL and post an event, and every other id opens the URL.
            when (event.name) {
                DialogText.SUCCESS_ID -> {
                    // A null URL returns early, so neither the copy nor the event happens.
                    val url = event.url ?: return
                    AndroidUtils.copyToClipboardWithLabel(application, text = url)
                    postEvent(TipJarProvidersEvent.Success)
                }
                DialogText.FAILURE_ID -> {
                    val url = event.url ?: return
                    AndroidUtils.copyToClipboardWithLabel(application, text = url)
                    postEvent(TipJarProvidersEvent.Failure)
                }
                else -> {
                    val url = event.url ?: return
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        // This flag is required because startActivity is called on the context
                        // passed in rather than on an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.let { application.startActivity(it) }
                }
            }
        }
    }
}
