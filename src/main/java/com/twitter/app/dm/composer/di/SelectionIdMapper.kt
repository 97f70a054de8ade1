package com.twitter.app.dm.composer.di

import unnamed.SuggestionItem

internal object SelectionIdMapper : (SuggestionItem) -> Long {
    /**
     * The id is the dedupe key's Int hash widened to Long, so equal keys always share an id.
     */
    override fun invoke(selection: SuggestionItem): Long = selection.suggestion.dedupeKey.hashCode().toLong()
}
