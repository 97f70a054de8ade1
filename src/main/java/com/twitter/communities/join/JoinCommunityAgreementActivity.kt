/*
 * Join-agreement screen activity; it adds no members to ActivityBase.
 */
package com.twitter.communities.join

import unnamed.ActivityBase

class JoinCommunityAgreementActivity : ActivityBase()
