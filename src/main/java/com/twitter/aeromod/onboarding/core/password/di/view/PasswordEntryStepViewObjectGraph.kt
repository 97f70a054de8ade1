/*
 * Supplies the password step's view-level objects by building each one from its parameters. The
 * remote password source, together with the subtask properties and resources, becomes a
 * String-keyed validation source. Two EditTextStateController instances are built on separate
 * fields of the view delegate. A TextConfirmationValidator compares the two controllers, and a
 * TypeaheadPresenter feeds a controller's text into the validation source. Both the validator and
 * the presenter also take a release action, and each cast in this file throws when the subtask or
 * its properties are of another type.
 */
package com.twitter.aeromod.onboarding.core.password.di.view

import android.content.res.Resources
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.CompletableAction
import unnamed.ComposeResult
import unnamed.DataSource
import unnamed.EditTextStateController
import unnamed.EntityList
import unnamed.GraphAnnotation
import unnamed.PasswordEntryDataSource
import unnamed.PasswordEntryResponse
import unnamed.PasswordEntrySubtask
import unnamed.PasswordEntrySubtaskProperties
import unnamed.PasswordEntryViewDelegate
import unnamed.PasswordValidationDataSource
import unnamed.RequestResponse
import unnamed.SerializableRecord3
import unnamed.TaskContext
import unnamed.TextConfirmationValidator
import unnamed.TypedKey2
import unnamed.TypeaheadPresenter
import unnamed.ViewHostContainer
import unnamed.ViewHostProvider

@GraphAnnotation
interface PasswordEntryStepViewObjectGraph : ViewObjectGraph {
    interface PasswordEntryStepViewProviders {
        fun provideViewHost(
            provider: ViewHostProvider
        ): ComposeResult = ViewHostContainer.create(provider)

        /**
         * Throws a ClassCastException unless subtaskProperties is a
         * PasswordEntrySubtaskProperties. The returned source answers String keys with TypedKey2
         * values, backed by the remote source.
         */
        fun provideValidationDataSource(
            subtaskProperties: SerializableRecord3,
            resources: Resources,
            remoteDataSource: DataSource<PasswordEntryDataSource.Request, RequestResponse<PasswordEntryResponse, EntityList>>
        ): DataSource<String, TypedKey2> =
            PasswordValidationDataSource(
                resources = resources,
                subtaskProperties = subtaskProperties as PasswordEntrySubtaskProperties,
                dataSource = remoteDataSource
            )

        /**
         * Returns the current subtask itself, cast to PasswordEntrySubtask, so it throws whenever
         * the task context holds a different kind of subtask.
         */
        fun provideTaskViewDelegate(
            taskContext: TaskContext
        ) = taskContext.currentSubtask as PasswordEntrySubtask

        /**
         * Builds this controller on the view delegate's extraField, while
         * provideConfirmationTextDelegate builds its controller on primaryField.
         */
        fun provideTextDelegate(
            viewDelegate: PasswordEntryViewDelegate
        ) = viewDelegate.extraField
            .let { EditTextStateController(it) }

        fun provideConfirmationTextDelegate(
            viewDelegate: PasswordEntryViewDelegate
        ) = viewDelegate.primaryField
            .let { EditTextStateController(it) }

        /**
         * Both controllers have the same type, EditTextStateController, so the argument order
         * alone decides which one fills each of the validator's two positions.
         */
        fun provideConfirmationStep(
            confirmationTextDelegate: EditTextStateController,
            textDelegate: EditTextStateController,
            releaseCompletable: CompletableAction
        ) = TextConfirmationValidator(confirmationTextDelegate, textDelegate, releaseCompletable)

        /**
         * Links the String-keyed validation source to a text controller. Like the validator, the
         * presenter also receives a release action.
         */
        fun provideValidationPresenter(
            validationResponseDataSource: DataSource<String, TypedKey2>,
            textDelegate: EditTextStateController,
            releaseCompletable: CompletableAction
        ): TypeaheadPresenter =
            TypeaheadPresenter(
                validationResponseDataSource,
                textDelegate,
                releaseCompletable
            )
    }
}
