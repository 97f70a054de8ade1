/*
 * Deprecated activity subclass that adds nothing to ActivityBase.
 */
package com.twitter.aeromod.notificationtimeline;

import unnamed.ActivityBase;

@Deprecated
public class NotificationsDeviceFollowActivity extends ActivityBase {
}
