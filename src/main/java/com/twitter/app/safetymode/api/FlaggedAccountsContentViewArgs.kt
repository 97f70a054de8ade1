/*
 * Field-less serializable arguments that ContentViewArgsIntentFactory turns into the
 * flagged-accounts intent.
 */
package com.twitter.app.safetymode.api

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
class FlaggedAccountsContentViewArgs : DmInboxContract
