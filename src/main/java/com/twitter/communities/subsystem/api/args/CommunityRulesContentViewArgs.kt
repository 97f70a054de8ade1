/*
 * Serializable plain DmInboxContract with one required rest id; equality compares references.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
class CommunityRulesContentViewArgs(val communityRestId: String) : DmInboxContract
