/*
 * Chooses the message, icon and visibility flag for a media playback error banner. Error code -200
 * always gets the unavailable message and the not-playable state. Otherwise playability comes from
 * the session's resolved tweet. A playable item then gets a retry message that depends on network
 * connectivity.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ErrorBannerFactory {
   private final BaseNetworkMonitor networkState;
   private final Drawable defaultIcon;
   private final Drawable errorIcon;
   private final Resources resources;
   private final AutoPlayMediaItem session;

   public ErrorBannerFactory(Resources resources, BaseNetworkMonitor networkState, ErrorBannerFactory.IconDrawables icons, AutoPlayMediaItem session) {
      this.resources = resources;
      this.networkState = networkState;
      // errorIcon receives the tinted play icon and defaultIcon the media error icon.
      this.errorIcon = icons.getTintedIcon();
      this.defaultIcon = icons.getErrorIcon();
      this.session = session;
   }

   private int pickStringRes(boolean playable) {
      // Example: playable and connected gives the online retry string, playable but offline the
      // offline one, and not playable the generic error string.
      return playable?(this.networkState.isConnected()?StringResources.errorRetryOnline:StringResources.errorRetryOffline):StringResources.errorGeneric;
   }

   public ErrorBannerFactory.BannerState createBanner(PlaybackError error) {
      boolean playable;
      String message;
      if(error.code == -200) {
         message = this.resources.getString(StringResources.errorUnavailable);
         playable = false;
      } else {
         playable = LiveEventFilters.isPlayable(NullableOptional.of(AutoPlayMediaItem.resolveTweet(this.session)));
         message = this.resources.getString(this.pickStringRes(playable));
      }

      Drawable icon;
      // Playable banners show the tinted play icon; all others show the media error icon.
      if(playable) {
         icon = this.errorIcon;
      } else {
         icon = this.defaultIcon;
      }

      return new ErrorBannerFactory.BannerState(message, icon, playable);
   }

   public static class BannerState {
      public final Drawable icon;
      public final String message;
      /**
       * Copied from the playable result computed in createBanner.
       */
      public final boolean visible;

      public BannerState(String message, Drawable icon, boolean visible) {
         this.message = message;
         this.icon = icon;
         this.visible = visible;
      }
   }

   public static class IconDrawables {
      private final ResourceProvider provider;

      public IconDrawables(ResourceProvider provider) {
         this.provider = provider;
      }

      public Drawable getErrorIcon() {
         return this.provider.getDrawable(ActionStringIds.mediaErrorIcon);
      }

      public Drawable getTintedIcon() {
         // Each call fetches and tints the play drawable afresh.
         return DrawableUtils.tint(this.provider.getDrawable(IconIds.playIcon), -16777216);
      }
   }
}
