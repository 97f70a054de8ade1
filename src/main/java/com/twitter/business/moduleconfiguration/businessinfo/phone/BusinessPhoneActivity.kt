package com.twitter.business.moduleconfiguration.businessinfo.phone

import unnamed.ActivityBase

/** Module settings activity for phone */
class BusinessPhoneActivity : ActivityBase()
