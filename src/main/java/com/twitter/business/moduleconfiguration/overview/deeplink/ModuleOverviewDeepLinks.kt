/*
 * Builds the intent for the module overview deep link by passing IntentFactory.createUserIntent a
 * lambda that asks ContentViewArgsIntentFactory for an intent carrying
 * ModuleOverviewRedirectContentViewArgs.
 */
package com.twitter.business.moduleconfiguration.overview.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.business.api.ModuleOverviewRedirectContentViewArgs
import unnamed.ContentViewArgsIntentFactory
import unnamed.IntentFactory

object ModuleOverviewDeepLinks {
  @JvmStatic
  fun deepLinkToModuleOverview(context: Context, extras: Bundle): Intent =
    IntentFactory.createUserIntent(context) {
      ContentViewArgsIntentFactory.get()
        .createIntent(context, ModuleOverviewRedirectContentViewArgs)
    }
}
