/*
 * Supplies the trailing search page sections for a SearchPageInput through a static create method,
 * so a null result throws instead of reaching the caller, keeping every produced MapValue
 * non-null.
 */
package com.twitter.app.dm.search.page;

import unnamed.MapValue;
import unnamed.Provider3;
import dagger.internal.Preconditions;
import unnamed.SearchPageSections;

/**
 * Wraps SearchPageSections.trailing in Preconditions.checkNotNull and holds no state.
 */
public final class SearchPageTrailingFactory implements Provider3<MapValue> {
  public static MapValue create(DMSearchPageViewModel.SearchPageInput input) {
    return Preconditions.checkNotNull(
        SearchPageSections.trailing(input));
  }
}
