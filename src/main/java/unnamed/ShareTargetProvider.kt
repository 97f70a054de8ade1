package unnamed

/**
 * Builds the ordered list of share sheet entries, mixing built-in tweet actions with one entry per
 * package name of each external share target. The list is built once, on the first shareTargets
 * read, and the same instance is returned after that. The constructor targets are read only inside
 * that lazy block, so their package names are captured at first access. Order in the list follows
 * the add calls, not the parameter order.
 */
public class ShareTargetProvider(
    whatsAppShareTarget: WhatsAppShareTarget,
    smsShareTarget: DefaultSmsApp,
    facebookShareTarget: FacebookShareTarget,
    facebookMessengerShareTarget: FacebookMessengerShareTarget,
    gmailShareTarget: GmailShareTarget,
    slackShareTarget: SlackShareTarget,
    kakaoShareTarget: KakaoTalkShareTarget,
    lineShareTarget: LineShareTarget,
    telegramShareTarget: TelegramShareTarget,
    redditShareTarget: RedditShareTarget,
    hangoutsShareTarget: HangoutsMessagingApp,
    instagramShareTarget: InstagramShareTarget,
    snapchatShareTarget: SnapchatShareTarget
): Factory<List<Identifier>> {
    /**
     * Copy-link and debug actions come first, then WhatsApp and SMS, then bookmark actions, then
     * the other apps, then the generic share actions.
     */
    private val items: Lazy<List<Identifier>> = lazy {
        mutableListOf<Identifier>().apply {
            add(ActionItemIdentifier(TweetActionType.CopyLinkToTweet))
            add(ActionItemIdentifier(TweetActionType.PromotedCopyLinkTo))
            add(ActionItemIdentifier(TweetActionType.ViewDebugDialog))
            add(ActionItemIdentifier(TweetActionType.SendToTweetViewSandbox))
            add(ActionItemIdentifier(TweetActionType.SendToSpacesSandbox))
            addTargetItems(this, whatsAppShareTarget)
            addTargetItems(this, smsShareTarget)
            add(ActionItemIdentifier(TweetActionType.AddToBookmarks))
            add(ActionItemIdentifier(TweetActionType.AddRemoveFromFolders))
            add(ActionItemIdentifier(TweetActionType.RemoveFromBookmarks))
            addTargetItems(this, facebookShareTarget)
            addTargetItems(this, facebookMessengerShareTarget)
            addTargetItems(this, lineShareTarget)
            addTargetItems(this, snapchatShareTarget)
            addTargetItems(this, gmailShareTarget)
            addTargetItems(this, slackShareTarget)
            addTargetItems(this, kakaoShareTarget)
            addTargetItems(this, telegramShareTarget)
            addTargetItems(this, instagramShareTarget)
            addTargetItems(this, redditShareTarget)
            addTargetItems(this, hangoutsShareTarget)
            add(ActionItemIdentifier(TweetActionType.Share))
            add(ActionItemIdentifier(TweetActionType.PromotedShareVia))
        }
    }

    override val shareTargets: List<Identifier>
        get() = items.value

    /**
     * Adds one ExternalAppIdentifier per package name, in the target's own order. A target with no
     * package names adds nothing.
     */
    private fun addTargetItems(list: MutableList<Identifier>, target: ShareTarget2) {
        for (packageName in target.packageNames) {
            list.add(ExternalAppIdentifier(packageName))
        }
    }
}
