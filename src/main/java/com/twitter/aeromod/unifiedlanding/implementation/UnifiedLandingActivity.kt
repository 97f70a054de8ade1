/*
 * Hosts the landing fragment and forwards menu prepare events to the landing view model.
 * initActivityState adds the fragment only on first creation, copying the referring event
 * namespace from the retained intent arguments into the fragment's args. It then subscribes to
 * menu events and, for each prepare event, looks up the view object graph, hands the menu to the
 * view model and asks it to update. The subscription is held in a composite disposable, which
 * DisposeRunnable disposes when the menu event stream completes.
 */
package com.twitter.aeromod.unifiedlanding.implementation

import android.os.Bundle

import com.twitter.aeromod.unifiedlanding.implementation.di.view.UnifiedLandingViewObjectGraph

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import unnamed.ArgsDestination
import unnamed.BaseSearchActivity
import unnamed.Graph
import unnamed.GraphModule2
import unnamed.IntentArgs2
import unnamed.LandingFragment
import unnamed.LayoutIds10
import unnamed.MenuEvent
import unnamed.ThrowingConsumer2
import unnamed.getReferringEventNamespace
import unnamed.putReferringEventNamespaceInBundle

/**
 * Activity that hosts the landing fragment and hands menu prepare events to the
 * landing view model of its view object graph.
 */
class UnifiedLandingActivity : BaseSearchActivity() {
    /**
     * Completion callback that disposes the composite, releasing the subscription it holds.
     */
    class DisposeRunnable(private val compositeDisposable: CompositeDisposable): Action {
        override fun run() {
            compositeDisposable.dispose()
        }
    }
    private fun addLandingFragment(intentArgs: IntentArgs2) {
        val fragment = LandingFragment()
        val bundle = Bundle()
        bundle.putReferringEventNamespaceInBundle(intentArgs.intent.getReferringEventNamespace())
        fragment.setArgs(ArgsDestination.fromBundle(bundle))

        // The fragment goes into the card layout container; commit schedules the transaction
        // rather than running it at once.
        getHostFragmentManager().beginTransaction().add(
            LayoutIds10.CARD_LAYOUT,
            fragment
        ).commit()
    }

    override fun initActivityState(
        savedInstanceState: Bundle?,
        options: Graph
    ) {
        viewHost.setTitle("")

        // A null bundle means first creation; on restore the fragment manager brings the fragment
        // back, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            val intentArgs = getRetainedGraph().getSubgraph(GraphModule2::class.java).retainedArguments
            addLandingFragment(intentArgs)
        }

        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
            getMenuEventObservable()
                .onEvent()
                .ofType(MenuEvent.MenuPrepare::class.java)
                // dispose the composite once the menu event stream completes
                .doOnComplete(DisposeRunnable(compositeDisposable))
                .subscribe(
                    object: ThrowingConsumer2<MenuEvent.MenuPrepare> {
                        override fun accept(t: MenuEvent.MenuPrepare) {
                            // The cast throws ClassCastException if the view object graph is not a
                            // UnifiedLandingViewObjectGraph.
                            val viewModel =
                                this@UnifiedLandingActivity.getViewObjectGraph() as UnifiedLandingViewObjectGraph
                            val item = viewModel.getLandingViewModel()
                            // The menu is set before updateMenu so the update works on the menu
                            // from this prepare event.
                            item.setMenu(t.getMenu())
                            item.updateMenu()
                        }
                    }
                )
        )

    }
}
