/*
 * Declares the reader mode settings activity, with no members of its own.
 */
package com.twitter.longform.threadreader.settings

import unnamed.ActivityBase

class ReadersModeSettingsActivity : ActivityBase()
