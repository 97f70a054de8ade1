/*
 * Connects the edit education bottom sheet view to its view model through a click listener.
 * provideUrlClickListener wraps the view model in a listener. provideView hands that listener to
 * the factory. As a result, URL clicks on the sheet reach the view model as EditEducationUrlClick
 * intents.
 */
package com.twitter.trustedfriends.feature.implementation.editeducation.di

import android.app.Activity
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.trustedfriends.feature.implementation.editeducation.TrustedFriendsEditEducationBottomSheetViewModel
import unnamed.BottomSheetView
import unnamed.BottomSheetViewFactory
import unnamed.EditEducationUrlClick
import unnamed.GraphAnnotation
import unnamed.MediaEvent
import unnamed.ResultListener

@GraphAnnotation
interface TrustedFriendsEditEducationBottomSheetViewObjectGraph : ViewObjectGraph {

    interface BottomSheetProviders {

        fun provideView(activity: Activity, urlClickListener: ResultListener): BottomSheetView {
            return BottomSheetViewFactory.create(activity, urlClickListener)
        }

        fun provideUrlClickListener(viewModel: TrustedFriendsEditEducationBottomSheetViewModel): ResultListener {
            return object : ResultListener {
                override fun onResult(result: MediaEvent) {
                    // The media event is turned into a URL string before the intent is built.
                    viewModel.dispatchIntent(EditEducationUrlClick(result.toUrlString()))
                }
            }
        }
    }
}
