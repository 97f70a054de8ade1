/*
 * Subclasses RecipientSearch and only supplies ViewResources.recipient_search_list as its fourth
 * constructor argument; the two-argument constructor passes style 0.
 */
package com.twitter.dm.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.RecipientSearch;
import unnamed.ViewResources;

public class DMListViewRecipientSearch extends RecipientSearch {
    public DMListViewRecipientSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMListViewRecipientSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, ViewResources.recipient_search_list);
    }
}
