/*
 * An empty activity class whose behavior all comes from ActivityBase.
 */
package com.twitter.aeromod.topics.peek.activity

import unnamed.ActivityBase

class TopicPeekActivity : ActivityBase() {

}
