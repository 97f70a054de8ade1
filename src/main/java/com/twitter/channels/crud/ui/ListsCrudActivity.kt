/*
 * When its options menu is built, the activity sends the empty state into the view object graph's
 * state sink, then runs the base menu setup.
 */
package com.twitter.channels.crud.ui

import android.view.Menu
import com.twitter.channels.crud.di.view.ListsCrudActivityViewObjectGraph
import unnamed.BaseSearchActivity
import unnamed.SealedState6

class ListsCrudActivity : BaseSearchActivity() {
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val objectGraph = getViewObjectGraph() as ListsCrudActivityViewObjectGraph
        objectGraph.stateSink().accept(SealedState6.EmptyState)
        return super.onCreateOptionsMenu(menu)
    }
}
