/*
 * A serializable DmInboxContract declared as a class, so each construction is a separate,
 * field-free instance.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public class RemoveContactsActivityArgs : DmInboxContract
