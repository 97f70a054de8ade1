/*
 * Data-class exception whose message also decides equality between instances.
 */
package com.twitter.feature.subscriptions.signup.implementation.exceptions

data class SubscriptionsSignUpException(private val msg: String = "") : Exception(msg)
