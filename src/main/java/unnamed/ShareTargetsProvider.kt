/*
 * Host interface whose instance getInstance looks up by class in ServiceLocator8. The nested
 * defaults interface gathers the injected share targets into one set.
 */
package unnamed

interface ShareTargetsProvider:BaseHost {
   fun getShareTargets():ShareChooserOpener
  companion object {
     fun getInstance():ShareTargetsProvider{
      return ServiceLocator8.instance()[ShareTargetsProvider::class.java]
    }
  }
  interface ShareTargetsDefaults{
     fun buildShareTargets(
      sms:DefaultSmsApp,
      email: EmailShareTarget,
      gmail: GmailShareTarget,
      facebook: FacebookShareTarget,
      weChat: WeChatShareTarget,
      line: LineShareTarget,
      facebookMessenger: FacebookMessengerShareTarget,
      whatsApp: WhatsAppShareTarget,
      hangouts: HangoutsMessagingApp,
      snapchat: SnapchatShareTarget,
      slack: SlackShareTarget,
      kakao: KakaoTalkShareTarget,
      discord: DiscordShareDestination,
      reddit: RedditShareTarget,
      telegram: TelegramShareTarget,
      instagram: InstagramShareTarget,
      daum: DaumMessagingShareTarget,
      signal: SignalMessagingTarget,
      googleChat: DynamiteFeatureSwitch):Set<ShareTarget2>{
        // Returns a set of all nineteen arguments in argument order; any arguments that are equal
        // to each other collapse, so the set can hold fewer.
        return setOf(sms,email,gmail,facebook,weChat,line,facebookMessenger,whatsApp,hangouts,snapchat,slack,
        kakao,discord,reddit,telegram,instagram,daum,signal,googleChat)
      }
    }
  }
