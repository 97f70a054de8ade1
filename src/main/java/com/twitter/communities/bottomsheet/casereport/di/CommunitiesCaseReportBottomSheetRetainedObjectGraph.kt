/*
 * Supplies the retained graph with the case report sheet's arguments, read from the retained
 * intent extras.
 */
package com.twitter.communities.bottomsheet.casereport.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunitiesCaseReportBottomSheetArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface CommunitiesCaseReportBottomSheetRetainedObjectGraph : RetainedObjectGraph {

    interface ArgsModule {

        fun provideArgs(retainedArguments: IntentArgs): CommunitiesCaseReportBottomSheetArgs {
            // If fromBundle returns null, the !! throws a NullPointerException here, so the sheet
            // fails at injection.
            return BundleUtils.fromBundle(retainedArguments.extras, CommunitiesCaseReportBottomSheetArgs::class.java)!!
        }
    }
}
