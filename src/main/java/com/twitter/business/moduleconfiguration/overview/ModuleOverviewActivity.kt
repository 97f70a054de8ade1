/*
 * Declares the module overview activity, which adds nothing to what ActivityBase provides.
 */
package com.twitter.business.moduleconfiguration.overview

import unnamed.ActivityBase

class ModuleOverviewActivity : ActivityBase()
