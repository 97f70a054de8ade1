/*
 * Turns deep-link extras into intents for the flagged-accounts, flagged-tweets and Safety Mode
 * preview views. Each public entry point checks SafetyModeModal.isEnabled. When the flag is set,
 * the entry point wraps its private builder in IntentFactory.createUserIntent; otherwise it
 * returns the calling Activity's current intent, so context must be an Activity on that path.
 * Every built intent copies the incoming extras onto itself with putExtras.
 */
package com.twitter.app.safetymode.implementation.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.app.safetymode.api.FlaggedAccountsContentViewArgs
import com.twitter.app.safetymode.api.SafetyModePreviewContentViewArgs
import com.twitter.util.user.UserIdentifier
import unnamed.ActivityArgsIntentFactory
import unnamed.ByteSerializer
import unnamed.ContentViewArgsIntentFactory
import unnamed.EventName
import unnamed.IntentFactory
import unnamed.RitoTimelineIntent
import unnamed.SafetyModeModal

object SafetyModePreviewDeepLinks {
    @JvmStatic
    fun openSafetyModeFlaggedAccounts(context: Context, extras: Bundle): Intent {
        return if (SafetyModeModal.isEnabled) {
            IntentFactory.createUserIntent(context) {
                buildFlaggedAccountsIntent(context, extras)
            }
        } else {
            (context as Activity).intent
        }
    }

    @JvmStatic
    fun openSafetyModeFlaggedTweets(context: Context, extras: Bundle): Intent {
        // A missing user_id gives null, which leads to the fallback intent. A numeric string such
        // as "123" becomes 123L, while a non-numeric value makes toLong throw
        // NumberFormatException.
        val adminUserId = extras.getString("user_id")?.toLong()

        return if (SafetyModeModal.isEnabled && adminUserId != null) {
            IntentFactory.createUserIntent(context) {
                buildFlaggedTweetsIntent(context, adminUserId, extras)
            }
        } else {
            (context as Activity).intent
        }
    }

    @JvmStatic
    fun openSafetyModePreview(context: Context, extras: Bundle): Intent {
        // If deserialization returns null or the event has no page, eventPage falls back to
        // "notification".
        val eventPage = ByteSerializer.deserialize(
            extras.getByteArray("ref_event_namespace"),
            EventName.serializer()
        )?.page ?: "notification"

        return if (SafetyModeModal.isEnabled) {
            IntentFactory.createUserIntent(context) {
                buildSafetyModePreviewIntent(context, eventPage, extras)
            }
        } else {
            (context as Activity).intent
        }
    }

    private fun buildFlaggedAccountsIntent(context: Context, extras: Bundle): Intent {
        // The field-less args select the flagged-accounts view, and putExtras then merges the
        // deep-link extras into the created intent.
        return ContentViewArgsIntentFactory.get()
            .createIntent(
                context,
                FlaggedAccountsContentViewArgs()
            )
            .putExtras(extras)
    }

    private fun buildFlaggedTweetsIntent(context: Context, adminUserId: Long, extras: Bundle): Intent {
        // The admin id is wrapped as a UserIdentifier for the RitoTimelineIntent, which the args
        // factory turns into an intent before the extras are appended.
        return ActivityArgsIntentFactory.get()
            .createIntent(
                context,
                RitoTimelineIntent.create(
                    context,
                    UserIdentifier.fromId(adminUserId)
                )
            )
            .putExtras(extras)
    }

    private fun buildSafetyModePreviewIntent(context: Context, eventPage: String, extras: Bundle): Intent {
        // eventPage is carried into the view through the serializable args, not through the
        // extras.
        return ContentViewArgsIntentFactory.get()
            .createIntent(
                context,
                SafetyModePreviewContentViewArgs(
                    eventPage = eventPage
                )
            )
            .putExtras(extras)
    }
}
