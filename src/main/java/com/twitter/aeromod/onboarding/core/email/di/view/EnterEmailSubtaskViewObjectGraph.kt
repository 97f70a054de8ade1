/*
 * Wires validation for the enter email screen. A TypeaheadPresenter reads the view holder's edit
 * text through an EditTextController2 and draws on the email validation data source. It hands
 * results to the behavior delegate and is bound to the release completable that is passed in.
 */
package com.twitter.aeromod.onboarding.core.email.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.CompletableAction
import unnamed.DraftTweetViewHolder
import unnamed.EditTextController2
import unnamed.EmailValidationBehaviorDelegate
import unnamed.EmailValidationDataSource
import unnamed.GraphAnnotation
import unnamed.TypeaheadPresenter

@GraphAnnotation
interface EnterEmailSubtaskViewObjectGraph : ViewObjectGraph {
    interface EnterEmailSubtaskViewModule {

            /**
             * The controller wraps the holder's existing edit text, so the holder must already
             * expose that view when this binding is resolved.
             */
            fun provideEmailValidationController(
                emailValidationDataSource: EmailValidationDataSource,
                enterEmailSubtaskViewHolder: DraftTweetViewHolder,
                emailValidationBehaviorDelegate: EmailValidationBehaviorDelegate,
                releaseCompletable: CompletableAction
            ) = TypeaheadPresenter(
                dataSource = emailValidationDataSource,
                editTextController = EditTextController2(
                    editText = enterEmailSubtaskViewHolder.editText
                ),
                behaviorDelegate = emailValidationBehaviorDelegate,
                releaseCompletable = releaseCompletable
            )
    }
}
