/*
 * Declares the business-address activity, which inherits all behavior from ActivityBase unchanged.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import unnamed.ActivityBase

class BusinessAddressActivity : ActivityBase()
