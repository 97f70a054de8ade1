/*
 * Declares a media player activity that adds nothing to ActivityBase.
 */
package com.twitter.aeromod.av;

import unnamed.ActivityBase;

public class AVMediaPlayerActivity extends ActivityBase {

}
