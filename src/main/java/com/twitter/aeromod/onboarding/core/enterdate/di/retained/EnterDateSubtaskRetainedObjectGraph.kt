/*
 * Exposes the enter date subtask's properties in retained scope, along with a validator for
 * entered dates built from them.
 */
package com.twitter.aeromod.onboarding.core.enterdate.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.DateRangeValidator
import unnamed.DateSubtask
import unnamed.DateValue
import unnamed.GraphAnnotation
import unnamed.SerializableRecord3
import unnamed.Transformer2
import unnamed.TypedKey2

@GraphAnnotation
interface EnterDateSubtaskRetainedObjectGraph : RetainedObjectGraph {
    interface EnterDateRetainedModule {

            /**
             * Uses a hard cast, so properties of any other type throw ClassCastException when this
             * binding is resolved.
             */
            fun provideEnterDateProperties(
                props: SerializableRecord3
            ): DateSubtask = props as DateSubtask

            /**
             * A missing max or min error message becomes a null error text rather than failing.
             */
            fun provideEnterDateViewModel(
                props: DateSubtask
            ): Transformer2<DateValue, TypedKey2> = DateRangeValidator(
                validInterval = props.validInterval,
                maxError = props.maxDateError?.text,
                minError = props.minDateError?.text
            )
    }
}
