/*
 * Default methods that assemble parts of a direct-message screen: a hydrated conversation item
 * source built from a cursor query, an education prompt and the half-cover dialog that shows it, a
 * participants action sheet, the filter state read from the launching intent, and a presenter
 * builder. The methods share no state and can be called in any order. getEducationTitle serves
 * only createEducationOptions. The InputToolbar2 that createEducationOptions returns is the type
 * that createVoiceEducationDialog takes, so the two can be chained.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.database.Cursor
import androidx.fragment.app.FragmentActivity
import com.twitter.app.dm.DMActivity
import com.twitter.database.schema.TwitterSchema

interface DmConversationFactory {
    /**
     * Looks up the ConversationView source in the schema and a hydrator from
     * ConversationView.Getters to TweetMapping2, then wraps the cursor query so each result
     * becomes an item collection. The final cast is unchecked, and the !! throws
     * NullPointerException when Hydrators has no hydrator for that pair.
     */
    fun createConversationSource(
        dataSource: QueryDataSource<ConstantFunction, NullableOptional<Cursor>>,
        schema: TwitterSchema,
    ): QueryDataSource<ConstantFunction, NullableOptional<ItemCollection<Any>>> {
        val us: UserSchemas2 = schema.getSource(ConversationView::class.java)
        val hydrator: Hydrator = Hydrators.hydratorFor(
            ConversationView.Getters::class.java,
            TweetMapping2::class.java
        )!!
        return CastUtils.cast(CursorHydrator.hydrate(dataSource, hydrator, us, false))
    }

    /**
     * Builds the view options for the education prompt: the title string goes into the owner
     * entity map, the body picked by getEducationTitle goes into the target, and the button label
     * comes from education_button_label. Both entity maps carry no entities.
     */
    fun createEducationOptions(activity: Activity): InputToolbar2 {
        val resources = activity.resources
        val ownerUserDisplayName = resources.getString(ResourceIds38.message_education_title)
        val resolvePostModalSUBTitle = getEducationTitle(resources)

        return InputToolbar2.Builder()
            .setLimit(2)
            .setSizeFromId(Icons.educationIcon.drawableRes)
            .setOwner(
                BaseEntityMap(
                    ownerUserDisplayName,
                    EntityCollections.empty(), 0
                )
            )
            .setTarget(
                BaseEntityMap(resolvePostModalSUBTitle,
                    EntityCollections.empty(), 0)
            )
            .setLabel(resources.getString(ResourceIds73.education_button_label))
            .setPrimaryCover(
                TimelineCoverBehavior(
                    "",
                    TimelineCoverBehavior.DismissBehavior(
                        BaseEntityMap.DEFAULT
                    ),
                    emptyList(),
                    null, 6,
                    IconType2.NONE
                )
            )
            .setEnabled(true)
            .build()
    }

    /**
     * Performs no conversion: it returns the same object, upcast to EventCallback4, which compiles
     * only because TypedDataSource<Cursor> is a subtype of it.
     */
    fun toDataSource(dataSource: TypedDataSource<Cursor>): EventCallback4 {
        val eventCallback: EventCallback4 = dataSource
        return eventCallback
    }

    fun createParticipantsSheet(
        activity: FragmentActivity
    ): ProfileActionSheet {
        // Request code 200 is the code used when a profile is opened from the list, so a result
        // handler must match that value.
        val args: ProfileActionSheet.Args = ProfileActionSheet.Args.Builder()
            .setActionResId(
                DrawableFactory.resolveAttrResId(
                    activity,
                    TabAttrIds.participantsActionIcon,
                    DrawableIds5.participants_action_icon
                )
            )
            .setListLayoutId(DmLayoutIds.participant_list)
            .setRequestCodeOpenProfile(200)
            .setCanShowProtectedBadge(false)
            .setImpressionScribe("messages:view_participants:user_list::impression")
            .build()
        return ProfileActionSheet.getInstance(args)
    }

    private fun getEducationTitle(resources: Resources): String {
        // The first enabled flag wins, checked in the order Brazil, India, Japan, Turkey, Nigeria,
        // Argentina. If the India and Japan flags are both on, the India body is used; if none is
        // on, the generic body is used.
        val feature = resources.getString(when {
            DmFeatureFlags.isBrazilEducationModalEnabled() -> ResourceIds38.message_education_body_brazil
            DmFeatureFlags.isIndiaEducationModalEnabled() -> ResourceIds38.message_education_body_india
            DmFeatureFlags.isJapanEducationModalEnabled() -> ResourceIds38.message_education_body_japan
            DmFeatureFlags.isTurkeyEducationModalEnabled() -> ResourceIds38.message_education_body_turkey
            DmFeatureFlags.isNigeriaEducationModalEnabled() -> ResourceIds38.message_education_body_nigeria
            DmFeatureFlags.isArgentinaEducationModalEnabled() -> ResourceIds38.message_education_body_argentina
            else -> ResourceIds38.message_education_body
        })

        return feature
    }

    fun resolveDmState(activity: FragmentActivity): FilterState {
        // Only a DMActivity has its intent extras read for a filter state; any other host falls
        // back to UNTRUSTED.
        val dmState = if (activity is DMActivity) {
            ObjectBuilder.fromBundle(activity.intent.extras).filterState
        } else {
            FilterState.UNTRUSTED
        }
        return dmState
    }

    fun createTweetDetailBuilder(
        tweetDetailActivityLauncher: TweetIntentBuilder,
        viewBinderMappings: Map<ViewBinderKey, ViewBinder7<*, *>>,
        viewProcessor: ViewEventListener,
    ): ConversationItemsGraph.Builder {
        // Returns the unbuilt ConversationItemsPresenter.Builder, typed as
        // ConversationItemsGraph.Builder, so the caller still has to build it.
        val builder = ConversationItemsPresenter.Builder()
            .tweetDetailActivityLauncher(tweetDetailActivityLauncher)
            .viewBinderMappings(viewBinderMappings)
            .viewProcessor(viewProcessor)
        return builder
    }

    fun createVoiceEducationDialog(
        viewOptions: InputToolbar2,
    ): HalfCoverDialogFragment {
        // The cast throws ClassCastException if createDialog returns anything other than a
        // HalfCoverDialogFragment.
        val dialog = (ContentArgs.Builder(4343)
            .setViewOptions(viewOptions).createDialog()) as HalfCoverDialogFragment
        return dialog
    }

    companion object
}
