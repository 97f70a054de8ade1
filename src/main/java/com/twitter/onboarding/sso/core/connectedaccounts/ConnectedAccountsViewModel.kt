/*
 * Keeps a view state listing the user's SSO connections, each paired with the supported login
 * provider it belongs to, and handles disconnect requests. The initial state is built in the
 * companion from the given connections. On disconnect, the view model fires an intent and then
 * waits for the first event from the delegate. If that event is a NoOpPolicy, it sends a fresh
 * connected-accounts request and drops the provider's entries from state.
 */
package com.twitter.onboarding.sso.core.connectedaccounts

import android.content.Context
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.ActionEmitter
import unnamed.ConnectedAccountsIntent
import unnamed.ConnectedAccountsState
import io.reactivex.disposables.CompositeDisposable
import unnamed.EmptyProvider
import unnamed.NoOpPolicy
import unnamed.ReleaseCompletable
import unnamed.RequestBuilder
import unnamed.RequestDispatcher
import unnamed.SocialLoginProvider
import unnamed.SsoConnection
import unnamed.SsoProvider

class ConnectedAccountsViewModel(
  private val context: Context,
  connections: Set<SsoConnection>,
  releaseCompletable: ReleaseCompletable,
  private val delegate: ActionEmitter,
  private val httpRequestController: RequestDispatcher
) : MviViewModel<ConnectedAccountsIntent, ConnectedAccountsState>(
  releaseCompletable, ConnectedAccountsState(buildProviderConnections(connections))
) {

    companion object {

        /**
         * This list sets the order of entries in the state, and any provider with no matching
         * connection is left out; for example, with only an Apple connection the state holds one
         * pair.
         */
        private val providers: List<SocialLoginProvider> = listOf(
            SocialLoginProvider.GoogleProvider,
            SocialLoginProvider.AppleProvider
        )

        // Pairs each supported provider, in order, with the first connection that belongs to it.
        private fun buildProviderConnections(connections: Set<SsoConnection>): List<Pair<SsoConnection, SocialLoginProvider>> =
            providers.mapNotNull { provider ->
                connections.find { it.provider == provider.brand }?.let {
                    Pair(it, provider)
                }
            }
    }

    /**
     * Builds a request for the current user and queues it on the dispatcher; the response is not
     * read here.
     */
    private fun fetchConnectedAccounts() {
        val request = RequestBuilder.create(
            context,
            UserIdentifier.getCurrent()
        ).build()
        httpRequestController.enqueue(request)
    }

    /**
     * The intent is fired before subscribing, so the delegate's reaction is observed through a new
     * subscription on each call.
     */
    fun disconnect(provider: SsoProvider) {
        fire(ConnectedAccountsIntent.Disconnect(provider))
        val events = delegate.events()
        val bag = CompositeDisposable()
        events
            .subscribe { event ->
                when (event) {
                    is NoOpPolicy -> {
                        // refresh connected accounts
                        fetchConnectedAccounts()
                        // remove the disconnected provider from connected accounts
                        setState {
                            // Removes every pair whose connection provider equals the argument,
                            // not just the first match.
                            copy(connections = connections.filter { it.first.provider != provider })
                        }
                    }
                    is EmptyProvider -> {
                    }
                    else -> {
                    }
                }
                // Disposing after any event type means each subscription handles exactly one
                // event.
                bag.dispose()
            }
            .let {
                bag += it
            }
    }
}
