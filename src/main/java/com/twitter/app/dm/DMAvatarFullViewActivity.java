/*
 * Activity that takes all of its behaviour from ActivityBase and adds nothing.
 */
package com.twitter.app.dm;

import unnamed.ActivityBase;

public class DMAvatarFullViewActivity extends ActivityBase {
}
