/*
 * Declares the retained object graph for community creation, whose bindings supply a
 * ComposerInputValidator built by EditTextInputSettingsProvider.createInputSettings().
 */
package com.twitter.communities.create.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.ComposerInputValidator
import unnamed.EditTextInputSettingsProvider
import unnamed.GraphAnnotation

@GraphAnnotation
interface CreateCommunityActivityRetainedObjectGraph: RetainedObjectGraph {
    interface RetainedBindings {
        fun bindRetainedInputValidator(): ComposerInputValidator =
            EditTextInputSettingsProvider.createInputSettings()
    }
}
