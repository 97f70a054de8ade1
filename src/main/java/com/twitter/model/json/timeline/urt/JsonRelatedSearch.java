/*
 * Wraps the parsed query in a RelatedSearch.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;
import unnamed.RelatedSearch;
import unnamed.RelatedSearchQuery;

@JsonObject
public class JsonRelatedSearch extends NotificationUserModelBase<RelatedSearch> {

    @JsonField(name = "relatedSearch")
    public RelatedSearchQuery relatedSearch;

    @Override
    public RelatedSearch toModel() {
        // A missing or null relatedSearch yields null rather than a RelatedSearch.
        if (this.relatedSearch == null) {
            return null;
        }
        return new RelatedSearch(relatedSearch);
    }
}
