/*
 * Function object that wraps each view it is given in a new VoidItemViewDelegate.
 */
package com.twitter.app.database.collection.di

import android.view.View
import unnamed.ViewDelegate
import unnamed.VoidItemViewDelegate

internal object ViewHolderCreator : (View) -> ViewDelegate
{
    override fun invoke(view: View): ViewDelegate = VoidItemViewDelegate(view)
}
