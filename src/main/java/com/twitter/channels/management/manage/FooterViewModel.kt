/*
 * A single shared ViewModelHolder instance that declares no members of its own.
 */
package com.twitter.channels.management.manage

import unnamed.ViewModelHolder

object FooterViewModel : ViewModelHolder
