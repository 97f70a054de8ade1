/*
 * Merges the live event landing object graph with the navigation, compose, coroutine and scoped
 * graph interfaces, and adds no members.
 */
package unnamed;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;

public interface LiveEventLandingViewGraph extends LiveEventLandingViewObjectGraph,
	ypq, ii1, j600, ComposeDependencyA, NavigationGraph2, ScopedGraphH, ScopedGraphI,
	ScopedGraphE, ScopedGraphF, ScopedGraphD, ScopedGraphG, CoroutineBindings {
}
