/*
 * Singleton ItemViewModel with no state or members of its own.
 */
package com.twitter.channels.management.manage

import unnamed.ItemViewModel

object HomeViewModel : ItemViewModel
