/*
 * Supplies the error-state search page sections for a SearchPageInput through a static create
 * method, so a null result throws instead of reaching the caller.
 */
package com.twitter.app.dm.search.page;

import unnamed.MapValue;
import unnamed.Provider3;
import dagger.internal.Preconditions;
import unnamed.SearchPageSections;

/**
 * Wraps SearchPageSections.error in Preconditions.checkNotNull and holds no state.
 */
public final class SearchPageErrorFactory implements Provider3<MapValue> {
  public static MapValue create(DMSearchPageViewModel.SearchPageInput input) {
    return Preconditions.checkNotNull(
        SearchPageSections.error(input));
  }
}
