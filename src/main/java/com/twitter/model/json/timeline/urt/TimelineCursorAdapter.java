/*
 * Binds the ClassTypeAdapter superclass to CardDetails through a protected constructor.
 */
package com.twitter.model.json.timeline.urt;

import unnamed.ClassTypeAdapter;
import unnamed.CardDetails;

public class TimelineCursorAdapter extends ClassTypeAdapter<CardDetails> {

    protected TimelineCursorAdapter() {
        super(CardDetails.class);
    }

}
