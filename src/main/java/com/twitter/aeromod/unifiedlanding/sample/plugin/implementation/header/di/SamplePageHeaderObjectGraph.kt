/*
 * Supplies the sample plugin's landing header. The typed header is cast from the provider
 * registry, and the header view holder wraps the container that is passed in.
 */
package com.twitter.aeromod.unifiedlanding.sample.plugin.implementation.header.di

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.aeromod.unifiedlanding.header.api.di.UnifiedLandingHeaderObjectGraph
import unnamed.ContainerViewHolder
import unnamed.GraphAnnotation
import unnamed.HeldViewHolder
import unnamed.ProviderRegistry
import unnamed.SamplePageHeader
import unnamed.cast

@GraphAnnotation
interface SamplePageHeaderObjectGraph : UnifiedLandingHeaderObjectGraph {

    @GraphAnnotation.Builder
    interface SampleHeaderFactory : UnifiedLandingHeaderObjectGraph.HeaderBuilder

    interface SampleHeaderComponent : UnifiedLandingHeaderObjectGraph.HeaderMultibindings {
        interface SampleHeaderProviders {

            /**
             * The registry is cast to the sample header type rather than converted into a new
             * object.
             */
            fun providePageHeader(pageHeader: ProviderRegistry): SamplePageHeader =
                pageHeader.cast<SamplePageHeader>()

            /**
             * The holder is built directly around the existing header container.
             */
            fun provideHeaderViewHolder(
                layoutInflater: LayoutInflater,
                headerContainer: ViewGroup
            ): HeldViewHolder = ContainerViewHolder(headerContainer)
        }
    }
}
