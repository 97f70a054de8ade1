/*
 * A serializable args type with no fields, used as a single shared value.
 */
package com.twitter.errordialogs.api

import kotlinx.serialization.Serializable

import unnamed.DmInboxContract

@Serializable
object RateLimitDialogContentViewArgs : DmInboxContract
