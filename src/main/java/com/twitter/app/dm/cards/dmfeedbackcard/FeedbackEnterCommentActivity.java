/*
 * Declares an activity that adds nothing to ActivityBase.
 */
package com.twitter.app.dm.cards.dmfeedbackcard;

import unnamed.ActivityBase;

public class FeedbackEnterCommentActivity extends ActivityBase {}
