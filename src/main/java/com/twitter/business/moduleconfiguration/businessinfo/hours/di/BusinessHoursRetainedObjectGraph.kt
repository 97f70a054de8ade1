/*
 * Provides the business hours screen's content view arguments to the retained graph. It reads them
 * back from the extras of the intent that launched the screen.
 */
package com.twitter.business.moduleconfiguration.businessinfo.hours.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.business.api.BusinessHoursContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

/**
 * Retained Object Graph for Business Hours Screen
 */
@GraphAnnotation
interface BusinessHoursRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedArgsModule {
        fun provideContentViewArgs(
            retainedArguments: IntentArgs
        ): BusinessHoursContentViewArgs {
            // The `!!` throws if BundleUtils returns null, so the screen cannot be built without
            // these arguments in its extras.
            return BundleUtils.fromBundle(retainedArguments.intent.extras, BusinessHoursContentViewArgs::class.java)!!
        }
    }
}
