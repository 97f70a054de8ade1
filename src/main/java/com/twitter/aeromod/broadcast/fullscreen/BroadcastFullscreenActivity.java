/*
 * Declares an activity that adds no members to its base class or its fullscreen callback
 * interface.
 */
package com.twitter.aeromod.broadcast.fullscreen;

import unnamed.ActivityBase;
import unnamed.FullscreenCallbacks;

public class BroadcastFullscreenActivity extends ActivityBase implements FullscreenCallbacks {
}
