/*
 * Activity that extends BaseSearchActivity without adding any members.
 */
package com.twitter.aeromod.onboarding.core.userrecommendation.urp.activity

import unnamed.BaseSearchActivity

class UserRecommendationsUrpActivity : BaseSearchActivity()
