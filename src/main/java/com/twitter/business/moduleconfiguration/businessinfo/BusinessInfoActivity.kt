/*
 * Declares the business-info activity, which adds nothing to ActivityBase's behavior.
 */
package com.twitter.business.moduleconfiguration.businessinfo

import unnamed.ActivityBase

class BusinessInfoActivity : ActivityBase()
