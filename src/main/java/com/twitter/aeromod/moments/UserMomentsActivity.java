/*
 * Declares an activity subclass that adds nothing to ActivityBase.
 */
package com.twitter.aeromod.moments;

import unnamed.ActivityBase;

public class UserMomentsActivity extends ActivityBase {
}
