/*
 * Declares the redirect activity, which adds nothing to ActivityBase.
 */
package com.twitter.business.moduleconfiguration.overview.deeplink

import unnamed.ActivityBase

class ModuleOverviewRedirectActivity : ActivityBase()
