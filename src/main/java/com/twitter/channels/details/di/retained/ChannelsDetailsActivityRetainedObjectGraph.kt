/*
 * Supplies retained dependencies for the channel details screen. It provides fixed graph options,
 * a shareable list header and an id pair read from the launching intent's extras, and a data
 * source that looks up one list model by id and is tied to the view lifecycle.
 */
package com.twitter.channels.details.di.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.DataSource
import unnamed.GraphAnnotation
import unnamed.GraphOptions
import unnamed.Hydrators
import unnamed.IdCreatorPair
import unnamed.IntentArgs
import unnamed.ListEvIdQueryFactory
import unnamed.ListIdCreatorPair
import unnamed.ListModel
import unnamed.ListShareableItem
import unnamed.NullableOptional
import unnamed.ObservableSource
import unnamed.ProfileHost
import unnamed.ShareableItem
import unnamed.ViewLifecycle
import unnamed.hydratedList
import unnamed.provideSingleQueryCreator

@GraphAnnotation
interface ChannelsDetailsActivityRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {

    interface ProvidesModule {

        fun provideRetainedOptions(): GraphOptions = GraphOptions.Builder()
            .setFlags(6)
            .setEnabled(false)
            .setMode(0)
            .build()

        /**
         * Each missing extra falls back to a default: empty strings for the full name, screen name
         * and list name, -1 for the list id, and null for the description.
         */
        fun provideListHeader(args: IntentArgs): ShareableItem = args.extras.let {
            ListShareableItem(
                it.getString("list_fullname", ""),
                it.getString("screen_name", ""),
                it.getLong("list_id", -1),
                it.getString("list_name", ""),
                it.getString("list_description", null)
            )
        }

        /**
         * Both ids default to -1 when the extra is missing, so a launch without them yields the
         * pair (-1, -1) instead of failing here.
         */
        fun provideListDetails(args: IntentArgs): IdCreatorPair = args.extras.let {
            val listId = it.getLong("list_id", -1)
            val creatorId = it.getLong("creator_id", -1)
            ListIdCreatorPair(listId, creatorId)
        }

        fun provideListHydrator(
            sourceReader: ObservableSource<ProfileHost.ProfileHostSettings>,
            queryConfigurator: ListEvIdQueryFactory,
            viewLifecycle: ViewLifecycle
        ): DataSource<Long, NullableOptional<ListModel>> {
            // The non-null assertion throws if no hydrator is registered for this settings and
            // model pair, which makes this provider fail.
            val hydratedList =
                sourceReader.hydratedList(Hydrators.find(ProfileHost.ProfileHostSettings::class.java, ListModel::class.java)!!)
            // Results shrink to their first element: an empty list maps to an empty optional, and
            // any items after the first are dropped.
            return hydratedList
                .provideSingleQueryCreator(queryConfigurator)
                .attachToLifecycle(viewLifecycle, true)
                .map { list -> NullableOptional.fromNullable(list.firstOrNull()) }
        }
    }
}
