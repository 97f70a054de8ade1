/*
 * Builds the intent for the safety education prompt deeplink by reading the referring event's page
 * from the extras, then opening the prompt when its feature switch is on and the settings screen
 * otherwise.
 */
package com.twitter.app.educationprompts.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.app.educationprompts.SafetyEducationPromptContentViewArgs
import unnamed.ByteSerializer
import unnamed.ContentViewArgsIntentFactory
import unnamed.EventName
import unnamed.FeatureSwitches
import unnamed.IntentFactory

object EducationPromptsDeeplinks {

    @JvmStatic
    fun openSafetyEducationPrompt(context: Context, extras: Bundle): Intent {
        // When deserialize yields null, orEmpty makes the page an empty string so the args still
        // get a non-null value.
        val eventName = ByteSerializer.deserialize(
            extras.getByteArray("ref_event_namespace"),
            EventName.SERIALIZER
        )?.page.orEmpty()

        return IntentFactory.createUserIntent(context) {
            buildSafetyEducationIntent(
                context,
                eventPage = eventName,
                extras
            )
        }
    }

    private fun buildSafetyEducationIntent(
        context: Context,
        eventPage: String,
        extras: Bundle
    ): Intent {
        return if (FeatureSwitches.get().isEnabled("safety_education_prompt_enabled")) {
            // The incoming extras are added only to the prompt intent; the settings intent gets
            // none of them.
            ContentViewArgsIntentFactory.get().createIntent(
                context,
                args = SafetyEducationPromptContentViewArgs(eventPage)
            ).putExtras(extras)
        } else {
            IntentFactory.createSettingsIntent(context)
        }
    }
}
