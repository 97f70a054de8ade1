/*
 * Builds the set of share targets by forwarding every messaging, email and social target, plus a
 * feature switch, to the defaults factory, together with a proxy created for the defaults
 * interface. The arguments keep their parameter order. This method does no filtering of its own,
 * so buildShareTargets decides which targets end up in the returned set.
 */
package unnamed;

import java.util.Set;

public final class ShareTargetsSetFactory {
    public static Set<ShareTarget> provideShareTargets(DefaultSmsApp smsShareTarget, EmailShareTarget emailShareTarget, PinterestShareTarget pinterestShareTarget, FacebookShareTarget facebookShareTarget, WeChatShareTarget weChatShareTarget, InAppShareTarget inAppShareTarget, AdditionalShareTarget additionalShareTarget, WhatsAppShareTarget whatsAppShareTarget, HangoutsMessagingApp hangoutsMessagingApp, SkypeMessagingApp skypeMessagingApp, SlackShareTarget slackShareTarget, KakaoTalkShareTarget kakaoTalkShareTarget, DiscordShareDestination discordShareTarget, RedditShareTarget redditMessagingApp, TelegramShareTarget telegramMessagingApp, InstagramShareTarget instagramShareTarget, DaumMessagingShareTarget daumMessagingShareTarget, SignalMessagingTarget signalMessagingTarget, DynamiteFeatureSwitch dynamiteFeatureSwitch) {
        return ShareTargetsProvider.ShareTargetsDefaults.ShareTargetsFactory.buildShareTargets(ProxyFactory.createProxy(ShareTargetsProvider.ShareTargetsDefaults.class), smsShareTarget, emailShareTarget, pinterestShareTarget, facebookShareTarget, weChatShareTarget, inAppShareTarget, additionalShareTarget, whatsAppShareTarget, hangoutsMessagingApp, skypeMessagingApp, slackShareTarget, kakaoTalkShareTarget, discordShareTarget, redditMessagingApp, telegramMessagingApp, instagramShareTarget, daumMessagingShareTarget, signalMessagingTarget, dynamiteFeatureSwitch);
    }
}
