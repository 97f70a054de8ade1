/*
 * Trampoline activity that a notification opens: it reads a wrapped target intent and flags from
 * its own extras, checks the intent's owner, then starts the target activity or sends it as a
 * broadcast, and finishes. Args is the typed view of those extras and its Builder writes them, so
 * both must share the same keys. Dispatch is allowed for a logged-in owner, switching the current
 * user if needed, or for a logged-out owner only when the target URI is a signup or login link. A
 * missing activity is reported and replaced by the intent from NotificationIntentFactory.
 */
package com.twitter.notification.dispatch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.twitter.app.common.base.ActivityArgs
import com.twitter.notification.NotificationService
import com.twitter.util.InvalidDataException
import com.twitter.util.user.UserIdentifier
import unnamed.ActivityBase
import unnamed.ErrorReporter
import unnamed.IntentExtras
import unnamed.LaunchEventTracker
import unnamed.LoggedInFilter
import unnamed.NotificationIntentFactory

class NotificationDispatchActivity : ActivityBase() {

    /**
     * Reads the dispatch, scribe and broadcast extras once at construction, and isBroadcast is
     * false when its extra is absent.
     */
    internal class Args : ActivityArgs {
        val dispatchIntent: Intent?
        val scribeElement: String?
        val isBroadcast: Boolean

        constructor(intent: Intent) :super(intent) {
            dispatchIntent = mIntent.getParcelableExtra<Intent>(ARG_DISPATCH_INTENT)
            scribeElement = mIntent.getStringExtra(ARG_SCRIBE_ELEMENT)
            isBroadcast = mIntent.getBooleanExtra(ARG_IS_BROADCAST, false)
        }

        /**
         * Read from the intent on each call rather than cached, and false when the extra was never
         * set.
         */
        fun shouldTrackRenderTime(): Boolean {
            return mIntent.getBooleanExtra(ARG_TRACK_RENDER_TIME, false)
        }

        class Builder : ActivityArgs.Builder<Args, NotificationDispatchActivity.Args.Builder> {
            constructor(intent: Intent? = null) : super(intent)

            /**
             * Wraps the same intent the setters wrote into, so every value set earlier is seen by
             * the new Args.
             */
            override fun build(): NotificationDispatchActivity.Args {
                return NotificationDispatchActivity.Args(mIntent)
            }

            fun setDispatchIntent(dispatchIntent: Intent): NotificationDispatchActivity.Args.Builder {
                mIntent.putExtra(ARG_DISPATCH_INTENT, dispatchIntent)
                return this
            }

            fun setScribeElement(element: String?): NotificationDispatchActivity.Args.Builder {
                mIntent.putExtra(ARG_SCRIBE_ELEMENT, element)
                return this
            }

            fun setTrackRenderTime(shouldTrackRenderTime: Boolean): NotificationDispatchActivity.Args.Builder {
                mIntent.putExtra(ARG_TRACK_RENDER_TIME, shouldTrackRenderTime)
                return this
            }
        }

        companion object {
            private const val ARG_DISPATCH_INTENT = "arg_dispatch_intent"
            private const val ARG_SCRIBE_ELEMENT = "arg_scribe_element"
            private const val ARG_IS_BROADCAST = "arg_is_broadcast"
            private const val ARG_TRACK_RENDER_TIME = "arg_track_render_time"

            fun fromIntent(intent: Intent): NotificationDispatchActivity.Args {
                return Args(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = NotificationDispatchActivity.Args.fromIntent(intent)
        // Logged before super.onCreate so the init-start event comes ahead of the base activity's
        // setup.
        if (args.shouldTrackRenderTime()) {
            logInitStart(args)
        }

        super.onCreate(savedInstanceState)

        // Load the intent specified in the notification.
        val intent = intent
        if (isValidForDispatch(intent)) {
            val dispatchIntent = args.dispatchIntent
            try {
                if (args.isBroadcast) {
                    sendBroadcast(args.dispatchIntent)
                } else {
                    startActivity(dispatchIntent)
                    // Only reached when startActivity did not throw; a null target is passed on as
                    // an empty Intent.
                    NotificationService.get().onIntentDispatched(dispatchIntent ?: Intent())
                }
            } catch (e: ActivityNotFoundException) {
                // The resolved component, or null, goes into the error report, and the user is
                // then sent to the factory's fallback intent instead.
                val className = dispatchIntent?.resolveActivity(packageManager)
                ErrorReporter.report(InvalidDataException("Invalid activity: $className"))

                val notificationIntentFactory = NotificationIntentFactory.getFactory()
                startActivity(notificationIntentFactory.createIntent())
            }

        }
        // Runs on every path, dispatched or not, so this activity never stays on screen.
        finish()
    }

    companion object {

        private fun isValidForDispatch(intent: Intent): Boolean {

            // Bail out on obviously invalid intents all together.
            if (!IntentExtras.hasExtras(intent)) {
                intent.replaceExtras(null as Bundle?)
                return false
            }

            val owner = Args.fromIntent(intent).owner
            val isValid = UserIdentifier.isCurrentlyLoggedIn(owner)

            // A logged-in owner that is not the current user is made the current user before the
            // target opens, so the target runs under the owner's account.
            if (isValid && !UserIdentifier.isCurrentUser(owner)) {
                LoggedInFilter.createDefaultSettings().setCurrentUser(owner)
            }

            // If the user is logged out, only allow signup/login deeplinks to be dispatched.
            val intent2 = Args.fromIntent(intent).dispatchIntent
            val data = intent2?.data
            return if (owner == UserIdentifier.LOGGED_OUT && isSignupOrLoginUri(data)) {
                true
            } else isValid

        }

        private fun isSignupOrLoginUri(data: Uri?): Boolean {
            if (data == null) {
                return false
            }

            return if (data == Uri.parse("twitter://signup")
                || data == Uri.parse("twitter://login")
                || data == Uri.parse("twitter://onboarding/task?flow_name=welcome")
                || data.toString().startsWith("twitter://notifications/landing/loggedout")
            ) {
                true
            } else false

        }

        private fun logInitStart(args: NotificationDispatchActivity.Args) {
            // A missing scribe element is logged as unknown.
            val element = (args.scribeElement ?: "unknown").toString()
            LaunchEventTracker.NO_OP.onEventWithElement(LaunchEventTracker.LaunchEvent.ACTIVITY_INIT_START, element)
        }
    }
}
