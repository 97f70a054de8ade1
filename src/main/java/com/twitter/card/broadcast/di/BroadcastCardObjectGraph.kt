/*
 * Declares the dependency graph for a broadcast card, built with a display mode and exposing a
 * broadcast media provider. Its module supplies three pieces: an event bus with every given
 * listener registered, the card's inflated layout with corner rounding chosen from the display
 * mode, and a factory that turns a location and a data source into card content. That factory also
 * depends on the display mode.
 */
package com.twitter.card.broadcast.di

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.BasicCardContent
import unnamed.BorderlessDisplayMode
import unnamed.BroadcastMediaProvider
import unnamed.CardContent
import unnamed.CardEventBus
import unnamed.CardEventListener
import unnamed.CardLocation
import unnamed.CardUtils
import unnamed.CornerRounding
import unnamed.DataSourceCardContent
import unnamed.DialogCreator
import unnamed.DisplayMode
import unnamed.GraphAnnotation
import unnamed.LayoutIds
import unnamed.ObjectGraphBase
import unnamed.ObjectUtils
import unnamed.ParcelableItem
import unnamed.RoundingFactories

@GraphAnnotation
interface BroadcastCardObjectGraph : ObjectGraphBase {
    @GraphAnnotation.Builder
    interface Builder {
        fun build(): BroadcastCardObjectGraph

        fun setDisplayMode(displayMode: DisplayMode): Builder
    }

    val mediaProvider: BroadcastMediaProvider

    interface BroadcastCardModule {

        /**
         * Registers listeners in the set's iteration order; an empty set yields a bus with no
         * listeners.
         */
        fun buildEventBus(listeners: Set<CardEventListener>): CardEventBus {
            val bus = CardEventBus()
            for (l in listeners) bus.register(l)
            return bus
        }

        /**
         * Inflates with no parent, so attributes on the layout's root that need a parent are not
         * applied. The result passes through ObjectUtils.cast and is typed as ConstraintLayout.
         */
        fun inflateLayout(activity: Activity, displayMode: DisplayMode): View {
            val mediaView: ConstraintLayout = ObjectUtils.cast(
                LayoutInflater.from(activity)
                    .inflate(LayoutIds.broadcastCard, null)
            )

            // The unrounded mode and both borderless modes get square corners; any other display
            // mode gets all corners rounded.
            val shouldRound = when (displayMode) {
                DisplayMode.UNROUNDED -> false
                is DisplayMode.Borderless -> false
                is BorderlessDisplayMode -> false
                else -> true
            }

            // The rounder is applied to the inflated view before the view is returned.
            RoundingFactories
                .ROUNDER_FACTORY
                .createRounder(
                    activity,
                    if (shouldRound) CornerRounding.ALL_CORNERS else CornerRounding.NO_ROUNDING
                )
                .applyTo(mediaView)
            return mediaView
        }

        /**
         * Returns a lambda-backed DialogCreator; the display-mode check runs each time it is
         * invoked, not when it is created.
         */
        fun createDataSourceFactory(
            displayMode: DisplayMode
        ): DialogCreator<CardLocation, ParcelableItem, CardContent> {
            return DialogCreator { location, dataSource ->
                when {
                    // When CardUtils.isNotTerminalState is true for the display mode, the data
                    // source is ignored and BasicCardContent is built with a null second argument.
                    // Otherwise the data source's content, metadata and promoted flag are passed
                    // to DataSourceCardContent.
                    CardUtils.isNotTerminalState(displayMode) ->
                        BasicCardContent(location, null)
                    else ->
                        DataSourceCardContent(
                            dataSource.content(),
                            location,
                            dataSource.metadata(),
                            dataSource.isPromoted()
                        )
                }
            }
        }
    }
}
