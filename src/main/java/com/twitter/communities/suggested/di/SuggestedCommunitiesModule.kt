/*
 * Provides a DefaultState constructed with a fixed argument of 6.
 */
package com.twitter.communities.suggested.di

import unnamed.DefaultState

interface SuggestedCommunitiesModule {

    fun provideDefaultConfig(): DefaultState =
        DefaultState(6)
}
