package com.twitter.trustedfriends.feature.implementation.members

/**
 * The members list's page-down handler: the list holds every member at once, so paging down
 * requests nothing.
 */
internal object PageDownThunk : () -> Unit {
    override fun invoke() {
    }
}
