/*
 * Connects the Explore locations view delegate and view model in both directions: view states flow
 * to the delegate for rendering, while prefix edits and location choices from the delegate go back
 * to the view model. bind holds all three subscriptions in one CompositeDisposable and returns it,
 * so disposing that result ends the whole binding.
 */
package com.twitter.aeromod.explore.locations

import io.reactivex.disposables.CompositeDisposable
import unnamed.ConnectionConfig
import unnamed.ErrorReporter
import unnamed.ExploreLocationsViewDelegate
import unnamed.ExploreLocationsViewState
import unnamed.ViewModelBinder
import io.reactivex.disposables.Disposable
import io.reactivex.Scheduler

class ExploreLocationsBinder(
    val mainScheduler: Scheduler
) : ViewModelBinder<ExploreLocationsViewDelegate, ExploreLocationsViewModel> {

    override fun bind(
        viewDelegate: ExploreLocationsViewDelegate,
        viewModel: ExploreLocationsViewModel
    ): Disposable {
        val d = CompositeDisposable()

        d.add(
            viewModel.viewState
                .observeOn(mainScheduler)
                .subscribe(
                    { exploreLocationsViewState -> updateViewState(viewDelegate, exploreLocationsViewState) },
                    { e -> logError(e) }
                )
        )

        d.add(
            viewDelegate.prefixChanges().subscribe { prefix ->
                applyPrefix(viewModel, prefix)
            }
        )

        d.add(
            viewDelegate.locationChanges().subscribe{newLocation ->
                applyNewLocation(viewModel, newLocation)
            }
        )
        return d
    }

    private fun updateViewState(
        viewDelegate: ExploreLocationsViewDelegate,
        exploreLocationsViewState: ExploreLocationsViewState
    ) {
        viewDelegate.render(exploreLocationsViewState)
    }

    private fun logError(e: Throwable) {
        ErrorReporter.report(e)
    }

    private fun applyPrefix(viewModel: ExploreLocationsViewModel, prefix: String) {
        viewModel.updatePrefix(prefix)
    }

    private fun applyNewLocation(viewModel: ExploreLocationsViewModel, newLocation: ConnectionConfig) {
        viewModel.updateLocation(newLocation)
    }
}
