/*
 * Recipient-search view that passes QuickShareResources.recipient_search as the extra fourth
 * argument of the RecipientSearch constructor; the two-argument constructor uses a default style
 * attribute of 0.
 */
package com.twitter.dm.quickshare.ui;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.RecipientSearch;
import unnamed.QuickShareResources;

public class DMQuickShareRecipientSearch extends RecipientSearch {
    public DMQuickShareRecipientSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMQuickShareRecipientSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, QuickShareResources.recipient_search);
    }
}
