/*
 * Empty activity type that hosts the subscriptions sign-up screen.
 */
package com.twitter.feature.subscriptions.signup.implementation

import unnamed.ActivityBase

class SubscriptionsSignUpActivity : ActivityBase()
