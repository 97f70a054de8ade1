/*
 * Empty activity type that hosts the undo-tweet settings screen.
 */
package com.twitter.feature.subscriptions.settings.undotweet

import unnamed.ActivityBase

class UndoTweetSettingsActivity : ActivityBase()
