/*
 * Connects the education bottom sheet view to its view model. provideUrlClickListener wraps the
 * view model in a listener, and provideView passes that listener to the factory. Each URL click on
 * the sheet is dispatched as an EducationUrlClick intent, which the view model turns into a URL
 * effect.
 */
package com.twitter.trustedfriends.feature.implementation.education.di

import android.app.Activity
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.trustedfriends.feature.implementation.education.TrustedFriendsEducationBottomSheetViewModel
import unnamed.BottomSheetView
import unnamed.BottomSheetViewFactory
import unnamed.EducationUrlClick
import unnamed.GraphAnnotation
import unnamed.MediaEvent
import unnamed.ResultListener

@GraphAnnotation
interface TrustedFriendsEducationBottomSheetViewObjectGraph : ViewObjectGraph {

    interface BottomSheetProviders {

        fun provideView(activity: Activity, urlClickListener: ResultListener): BottomSheetView {
            return BottomSheetViewFactory.create(activity, urlClickListener)
        }

        fun provideUrlClickListener(viewModel: TrustedFriendsEducationBottomSheetViewModel): ResultListener {
            return object : ResultListener {
                override fun onResult(result: MediaEvent) {
                    // The media event becomes a URL string first.
                    viewModel.dispatchIntent(EducationUrlClick(result.toUrlString()))
                }
            }
        }
    }
}
