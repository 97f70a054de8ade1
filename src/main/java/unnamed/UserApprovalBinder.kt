/*
 * Binds TimelineUser rows that show pending followers to an approval view with follow-back and
 * delete actions. The nested factory picks this binder for items whose display type is
 * PendingFollowUser. createViewHolder inflates the layout, and bind sets the labels and highlight,
 * links view clicks to the user's profile, attaches the two action buttons and shows the following
 * state. The click subscription lasts until the owner registry releases the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.ui.user.UserApprovalView
import com.twitter.util.user.UserIdentifier

class UserApprovalBinder(
    viewModelBinderFactory: ViewModelBinderFactory,
    val currentUser: UserIdentifier,
    val httpRequestController: HttpRequestController,
    val incomingFriendshipTimelineUtils: IncomingFriendshipTimelineUtils,
    val layoutInflater: LayoutInflater,
    val navigator: Navigator<*>,
    val scribeAssociation: ScribeAssociation,
    val userEventReporter: UserEventReporter
) : ItemBinder<TimelineUser, UserApprovalViewHolder>(
    TimelineUser::class.java,
    viewModelBinderFactory
) {
    public override fun createViewHolder(parent: ViewGroup): UserApprovalViewHolder {
        val userApprovalView = layoutInflater.inflate(R.layout.user_approval, parent, false) as UserApprovalView
        return UserApprovalViewHolder(userApprovalView)
    }

    public override fun bind(viewHolder: UserApprovalViewHolder, item: TimelineUser, owner: ReleaseRegistry) {
        super.bind(viewHolder, item, owner)
        val view = viewHolder.userApprovalView
        val context = view.context
        val user = item.user
        val label = context.getString(R.string.action_follow_back)
        val label2 = context.getString(R.string.action_delete)
        view.approveText = label
        view.denyText = label2
        view.setHighlighted(item.highlighted)
        val clicks = ViewClicks.clicks(view)
        // Each tap on the view first reports a promoted screen-name click when the user has
        // promoted content. It then opens that user's profile with the id, screen name, scribe
        // association and promoted content.
        val subscribe =
            clicks.subscribe {
                user.promotedContent?.let {
                    UserEventReporter.report(
                        PromotedEventBuilder.create(
                            PromotedEvent.SCREEN_NAME_CLICK,
                            it
                        )
                            .build() as PromotedLogEvent
                    )
                }
                val builder = ProfileArgs.Builder()
                builder.userId = user.id
                builder.scribeAssociation = scribeAssociation
                builder.promotedContent = user.promotedContent
                builder.setScreenName(user.screenName)
                val userIntent = builder.build() as ContentViewArgs
                navigator.navigate(userIntent)
            }
        // Dispose the click subscription when the binding is released.
        owner.register { subscribe.dispose() }
        // Each action button gets a resource id resolved from the context's theme and a listener
        // that holds this binder and the item, so approve and deny act on this row.
        val backgroundFollowBackIcon = ThemeAttributes.resolveResourceId(context, R.attr.coreColorAccentBackground, 2131231232)
        val followBackDrawable = ApproveClickListener(this, item)
        view.bindActionButton(view.approveButton, backgroundFollowBackIcon, followBackDrawable)
        val backgroundDeleteIcon = ThemeAttributes.resolveResourceId(context, R.attr.coreColorIcon, R.drawable.ic_vector_close)
        val deleteDrawable = DenyClickListener(this, item)
        view.bindActionButton(view.denyButton, backgroundDeleteIcon, deleteDrawable)
        view.setUser(user)
        view.setPromotedContent(user.promotedContent)
        val friendship = user.friendship
        // The following flag is read from the user's friendship value, and true is always passed
        // as the second argument.
        view.setFollowing(FriendshipFlags.isFollowing(friendship), true)
    }

    public class PendingFollowBinderFactory(lazyItemBinder: LazyInstance<UserApprovalBinder>) :
        ItemBinderMatcher.Factory(TimelineUser::class.java, lazyItemBinder)
    {
        public override fun matches(item: Any): Boolean {
            // The cast requires the factory to pass only TimelineUser items here; any other type
            // throws ClassCastException.
            val userItem = item as TimelineUser
            // Only an exact match on PendingFollowUser returns true, so a null or different
            // display type returns false.
            return userItem.displayType == "PendingFollowUser"
        }
    }
}
