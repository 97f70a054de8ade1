/*
 * Declares the retained-scope graph for the primary choice selection dialog, whose module recovers
 * the view options from the retained intent extras.
 */
package com.twitter.aeromod.onboarding.core.choiceselection.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.ChoiceSelectionViewOptions
import unnamed.DialogRequest
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
abstract interface PrimaryChoiceSelectionDialogRetainedObjectGraph : RetainedObjectGraph {

   interface PrimaryChoiceSelectionRetainedModule {
      /**
       * Builds a fresh DialogRequest from the extras on each call and keeps only its viewOptions.
       */
      fun provideViewOptions(retainedArguments: IntentArgs2): ChoiceSelectionViewOptions = DialogRequest(retainedArguments.extras).viewOptions
   }
}
