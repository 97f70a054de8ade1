/*
 * Returns a new BitrateFilter on every get(); the filter is built with no arguments.
 */
package com.twitter.aeromod.liveevent.dock;

import unnamed.Provider3;
import unnamed.BitrateFilter;

public final class LiveEventVideoDataDockablePredicate_Factory implements Provider3<BitrateFilter> {
	public static BitrateFilter newInstance() {
		return new BitrateFilter();
	}

	@Override
	public BitrateFilter get() {
		return newInstance();
	}
}
