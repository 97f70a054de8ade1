/*
 * Extends the search-screen host so that, when the intent arguments carry an inbox item, the
 * toolbar shows that conversation's avatar. Almost every constructor argument is passed unchanged
 * to SearchActivity2. The argument builder and the application context are used only by the init
 * block. Kotlin runs that block after the SearchActivity2 constructor has finished, so the avatar
 * lookup sees the views that exist by then.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import com.twitter.dm.ui.DMAvatar
import com.twitter.profiles.ImageActivity
import com.twitter.util.user.UserIdentifier
import javax.inject.Provider

class DmConversationHost constructor(
    intent: Intent,
    dMConversationIntentArgs: ObjectBuilder,
    viewLifecycle: ViewLifecycle2,
    resources: Resources,
    applicationContext: Context,
    requestRepositoryFactory: RequestFactory,
    navManagerLazy: Provider<NavManager>,
    activityFinisher: ResultSink,
    activity: androidx.fragment.app.FragmentActivity,
    lifecycleAwareActivity: LifecycleAwareActivity,
    loginController: TweetComposeListener,
    layoutInflater: LayoutInflater,
    menuEventObservable: EventSource<MenuEvent>,
    currentUser: UserIdentifier,
    twitterFragmentActivityOptions: Graph,
    fabViewDelegate: FabViewDelegate?,
    fabPresenter: FabPresenter?,
    locationProducer: LocationProducer,
    searchSuggestionController: MenuController,
    registrableHeadsetPlugReceiver: RegistrableHeadsetPlugReceiver,
    navigator: Navigator<*>,
    searchRequestHandler: SearchRequestListener?)
    : SearchActivity2(
    intent,
    viewLifecycle,
    resources,
    requestRepositoryFactory,
    navManagerLazy,
    activityFinisher,
    activity,
    lifecycleAwareActivity,
    loginController,
    layoutInflater,
    menuEventObservable,
    currentUser,
    twitterFragmentActivityOptions,
    fabViewDelegate,
    fabPresenter,
    locationProducer,
    searchSuggestionController,
    registrableHeadsetPlugReceiver,
    navigator,
    searchRequestHandler
) {

    init {
        val conversation = dMConversationIntentArgs.getInboxItem()
        // With no inbox item in the arguments, the avatar view is left as it is.
        if (conversation != null) {
            // The result is nullable: if the layout has no avatar view, the safe calls below skip
            // both the size and the conversation.
            val dmConversationAvatarView: DMAvatar? =
                findViewById(InboxViewIds.dm_avatar)

            // The avatar side is the toolbar height minus the overlay padding rounded to an int;
            // for example, a 56 px toolbar with 8.0 px of padding gives 48.
            val picSize = App16.get(applicationContext).toolbarHeight() -
                MathHelper.roundFloatToInt(ImageActivity.getOverlayPadding(applicationContext))

            // The size is set before the conversation is bound to the view.
            dmConversationAvatarView?.setSize(picSize)

            dmConversationAvatarView?.setConversation(conversation)
        }
    }
}
