/*
 * Turns deep-link extras into an Intent for an onboarding flow or a web modal, falling back to the
 * home timeline when required keys are missing or a check fails. deepLinkToOcfFlow chooses, in
 * order, the legacy login screen, the web flow activity, a native flow session started by name, or
 * a session resumed by token. deepLinkToOcfWebModal checks the target link and the stateful-login
 * switch before asking WebModalSubtaskActivity for an intent. Each fallback logs an exception to
 * ErrorReporter instead of throwing it.
 */
package com.twitter.aeromod.onboarding.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.aeromod.onboarding.core.common.OcfFlowWebActivity
import com.twitter.aeromod.onboarding.core.webmodal.WebModalSubtaskActivity
import com.twitter.navigation.account.LoginArgs
import unnamed.ActivityArgsIntentFactory
import unnamed.DestinationType
import unnamed.ErrorReporter
import unnamed.FeatureSwitches
import unnamed.FlowRequest
import unnamed.InputFlowData
import unnamed.JsonMapper
import unnamed.ObjectGraphStore
import unnamed.ShareIntentFactory
import unnamed.TimelineDestination
import unnamed.isNotEmpty

object OcfDeepLinks {

    /**
     * Bundle keys read from the deep-link extras, matched by exact string.
     */
    private object DeepLinkKeys {
        const val FLOW_NAME = "flow_name"
        const val FLOW_TOKEN = "flow_token"
        const val USE_WEB = "use_web"
        const val STATEFUL_LOGIN_ENABLED = "stateful_login_enabled"
        const val SINGLE_INSTANCE_ENABLED = "single_instance"
        const val FORCE_GUEST_AUTH_FLOW = "force_guest_auth"
        const val INPUT_FLOW_DATA = "input_flow_data"
        const val TARGET_LINK = "target_link"
        const val DEEP_LINK_URI = "deep_link_uri"
        const val DEBUG_OVERRIDES = "debug_overrides"
        const val DISABLE_LANDING_INTENT = "extra_destination_intent"
    }

    /**
     * Parses the debug-overrides JSON into a string-to-string map, or returns null when the
     * imported isNotEmpty check fails.
     */
    private fun parseDebugOverrides(flowOverrides: String?): Map<String, String>? {
        return if (flowOverrides.isNotEmpty()) {
            JsonMapper.parseMapFromString<String>(flowOverrides, String::class.java)
        } else {
            null
        }
    }

    /**
     * Parses the input-flow-data JSON into InputFlowData, or returns null when the imported
     * isNotEmpty check fails.
     */
    private fun parseInputFlowData(inputFlowData: String?): InputFlowData? {
        return if (inputFlowData.isNotEmpty()) {
            JsonMapper.parseFromString(inputFlowData, InputFlowData::class.java)
        } else {
            null
        }
    }

    /*
     * Constructs the Intent meant to launch an OCF flow as specified by the deep link
     */
    @JvmStatic
    fun deepLinkToOcfFlow(context: Context, extras: Bundle): Intent {
        // This mutates the caller's Bundle, so the key is gone for the caller after this call too.
        extras.remove(DeepLinkKeys.DISABLE_LANDING_INTENT)
        // Missing keys become empty strings, so the branches below need only an isNotEmpty check.
        val flowName = extras.getString(DeepLinkKeys.FLOW_NAME) ?: ""
        val flowToken = extras.getString(DeepLinkKeys.FLOW_TOKEN) ?: ""
        // Only the exact lowercase string "true" turns a flag on; "TRUE", "1" or a missing key all
        // give false.
        val useWeb = extras.getString(DeepLinkKeys.USE_WEB) == "true"
        val enableSingleInstance = extras.getString(DeepLinkKeys.SINGLE_INSTANCE_ENABLED) == "true"
        val forceGuestAuthFlow = extras.getString(DeepLinkKeys.FORCE_GUEST_AUTH_FLOW) == "true"
        val inputFlowData = parseInputFlowData(extras.getString(DeepLinkKeys.INPUT_FLOW_DATA))

        // A flow name wins over a flow token when the extras carry both.
        if (flowName.isNotEmpty()) {
            // Only the flow named "login" is redirected when the switch is off; every other flow
            // name goes on to the checks below.
            if (!FeatureSwitches.getCurrent()
                    .getBoolean(DeepLinkKeys.STATEFUL_LOGIN_ENABLED) && flowName == "login"
            ) {
                // redirect to the legacy login
                ErrorReporter.logException(IllegalArgumentException("Redirecting to legacy LoginActivity"))
                // The exception is only logged; the caller still gets the legacy login intent.
                return ObjectGraphStore.Companion.getGraph().getNavigationSettings().createIntent(
                    context, LoginArgs.Builder().build()
                )
            }

            // The web path ignores the debug overrides, the guest-auth flag and the
            // single-instance flag.
            if (useWeb) {
                return OcfFlowWebActivity.newIntent(
                    context, flowName, if (inputFlowData?.timestamp != null) inputFlowData.timestamp else 0
                )
            } else {
                // Debug overrides are parsed only on the native path, so bad override JSON never
                // affects web or token links.
                val flowOverrides = parseDebugOverrides(extras.getString(DeepLinkKeys.DEBUG_OVERRIDES))
                val shareIntent = ShareIntentFactory.Builder(context)
                    .setSession(
                        FlowRequest.Builder().setFlowName(flowName).setSource("deeplink")
                            .setSkipSignup(forceGuestAuthFlow).setExtras(flowOverrides)
                            .setState(inputFlowData).build()
                    )
                    .setEnabled(enableSingleInstance)
                    .build()
                return shareIntent.createIntent()
            }
        } else if (flowToken.isNotEmpty()) {
            // The token path uses only the token, and every flag in the extras is ignored.
            val shareIntent = ShareIntentFactory.Builder(context)
                .setSession(FlowRequest.Builder().setSessionId(flowToken).build()).build()
            return shareIntent.createIntent()
        } else {
            // default to just launching the homepage
            ErrorReporter.logException(IllegalArgumentException("Missing flow_name or flow_token in uri"))
            // Reached when both name and token are empty.
            return ActivityArgsIntentFactory.get()
                .createIntent(context, TimelineDestination.forType(DestinationType.HOME))
        }
    }

    /*
     * Constructs the Intent meant to launch the WebModal OCF subtask
     */
    @JvmStatic
    fun deepLinkToOcfWebModal(context: Context, extras: Bundle): Intent {
        val redirectUrl = extras.getString(DeepLinkKeys.TARGET_LINK)
        // Built up front, even when the modal intent succeeds, so every early return can share it.
        val defaultIntent = ActivityArgsIntentFactory.get()
            .createIntent(context, TimelineDestination.forType(DestinationType.HOME))

        // Only a missing key lands here; an empty target link passes on to the later checks.
        if (redirectUrl == null) {
            ErrorReporter.logException(IllegalArgumentException("Malformed WebModal deeplink: " + extras.getString(DeepLinkKeys.DEEP_LINK_URI)))
            return defaultIntent
        }

        // This reads the same switch that gates the login redirect, so turning it off disables web
        // modals as well.
        if (!FeatureSwitches.getCurrent()
                .getBoolean(DeepLinkKeys.STATEFUL_LOGIN_ENABLED)
        ) {
            ErrorReporter.logException(IllegalStateException("WebModal use is disabled: " + extras.getString(DeepLinkKeys.DEEP_LINK_URI)))
            return defaultIntent
        }

        // The full extras Bundle is handed on with the redirect URL.
        val intent = WebModalSubtaskActivity.createIntent(context, redirectUrl, extras)
        // A null result is logged and replaced by the home intent, so the method never returns
        // null.
        if (intent == null) {
            ErrorReporter.logException(IllegalArgumentException("Malformed WebModal deeplink: " + extras.getString(DeepLinkKeys.DEEP_LINK_URI)))
            return defaultIntent
        } else {
            return intent
        }
    }
}
