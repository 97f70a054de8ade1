/*
 * Supplies a single DefaultState, constructed with 6, for injection.
 */
package com.twitter.communities.joined.di

import unnamed.DefaultState

interface CommunitiesModule {
    fun provideConfig(): DefaultState = DefaultState(6)
}
