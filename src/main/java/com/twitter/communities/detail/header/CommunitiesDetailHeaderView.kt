/*
 * Hosts the community detail header in Compose. It finds the header view model in the local view
 * model store, subscribes to its CommunityPrompt effects and relays each one to the graph's header
 * event source through coroutines. It then draws the header in the standard style.
 * DisposableEffect ties the subscription to the composition.
 */
package com.twitter.communities.detail.header

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.detail.di.view.CommunitiesDetailViewObjectGraph
import kotlinx.coroutines.launch
import unnamed.CommunitiesDetailHeader
import unnamed.CommunityPrompt
import unnamed.ComposeHostView
import unnamed.HeaderStyle
import unnamed.LocalViewModelProvider
import unnamed.ViewModelKey
import unnamed.ViewModelStoreKey
import unnamed.cast
import unnamed.currentObjectGraphHolder
import unnamed.getDefaultOnErrorHandler
import unnamed.subscribeOnNext

class CommunitiesDetailHeaderView(context: Context, attrs: AttributeSet?) :
    ComposeHostView(context, attrs) {

    @Composable
    override fun ComposeContent() {
        // Looks up the store entry keyed by the header view model class; the cast expects the
        // store to hold that type under this key.
        val vm: CommunitiesDetailHeaderViewModel = cast(
            LocalViewModelProvider.current.viewModelStore()
                .get(ViewModelStoreKey.ForViewModel(ViewModelKey(CommunitiesDetailHeaderViewModel::class.java, "")))
        )
        // The cast throws ClassCastException unless the current graph is a
        // CommunitiesDetailViewObjectGraph, so this view works only inside that graph.
        val headerEventSource =
            (currentObjectGraphHolder().getViewObjectGraph() as CommunitiesDetailViewObjectGraph).getHeaderEventSource()
        // This scope belongs to the composition, so coroutines it launches are cancelled when this
        // content leaves composition.
        val scope = rememberCoroutineScope()
        // Forwards header effects of the view model to the graph's event source while composed.
        DisposableEffect(vm, scope) {
            // Only CommunityPrompt effects get through; stream errors go to the default error
            // handler.
            val disposable = vm.effects()
                .ofType(CommunityPrompt::class.java)
                .subscribeOnNext(onError = getDefaultOnErrorHandler()) { effect ->
                    scope.launch {
                        // Emits from a coroutine because the Rx callback runs outside any
                        // coroutine.
                        headerEventSource.emit(effect)
                    }
                }
            // Disposing when vm or scope changes, or on leaving composition, stops an old
            // subscription from forwarding effects a second time.
            onDispose { disposable.dispose() }
        }
        // Passes this host view to the header composable with the default standard style.
        CommunitiesDetailHeader(this, HeaderStyle.Defaults.standard())
    }
}
