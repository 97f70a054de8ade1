/*
 * Extends the tweet engagement action sheet view graph with an OnIndexSelectedListener and a
 * nested factory that wraps a fragment's arguments in FragmentArgs2.
 */
package com.twitter.likes.core.di

import androidx.fragment.app.Fragment
import com.twitter.subsystems.nudges.engagements.di.TweetEngagementActionSheetViewObjectGraph
import unnamed.FragmentArgs2
import unnamed.GraphAnnotation
import unnamed.OnIndexSelectedListener

@GraphAnnotation
interface LikeActionSheetViewObjectGraph : TweetEngagementActionSheetViewObjectGraph {
    val actionSheetGraph: OnIndexSelectedListener

    /**
     * createFromFragment has a default body, so implementers inherit it and need not override it.
     */
    interface ViewObjectGraphFactory {
        /**
         * A null fragment throws NullPointerException before getArguments is called.
         */
        fun createFromFragment(fragment: Fragment?): FragmentArgs2 =
            FragmentArgs2(fragment!!.getArguments())
    }
}
