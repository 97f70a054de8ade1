/*
 * Turns the parsed text into a RelatedSearchQuery.
 */
package com.twitter.model.json.timeline.urt;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;
import unnamed.RelatedSearchQuery;

@JsonObject
public class JsonRelatedSearchQuery extends NotificationUserModelBase<RelatedSearchQuery> {

    @JsonField
    public String text;

    @Override
    public RelatedSearchQuery toModel() {
        // TextUtils.isEmpty treats null and a zero-length string alike, so both give null rather
        // than a query with no text.
        if (TextUtils.isEmpty(this.text)) {
            return null;
        }
        return new RelatedSearchQuery(this.text);
    }
}
