/*
 * Binds card data into an auto-play media row by forwarding bind and unbind to a
 * MediaViewController, which is built from a card-to-Behaviour mapper, a row host and a logger.
 * The host supplies the holder's item view. As the controller's listener, the host adds the video
 * view to its container when ready, empties the container on release and passes aspect-ratio
 * changes to its AutoPlayableViewHost. Rows come from forGroup, which inflates into a list parent,
 * or from forActivity, which builds one AutoPlayableViewHost.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.moments.core.ui.AutoPlayableViewHost;
import com.twitter.ui.view.GroupedRowView;

public class AutoPlayRowViewHolder extends BaseViewHolder2 {
   private final MediaViewController presenter;

   AutoPlayRowViewHolder(final Transformer2<CardData3, Behaviour> mapper, AutoPlayRowViewHolder.AutoPlayRowHost host, AutoPlayLogger logger) {
      // The item view is the host's rootView, so the holder and the controller's listener work on
      // the same view tree.
      super(host.getView());
      this.presenter = new MediaViewController(mapper, host, logger);
   }

   public static AutoPlayRowViewHolder create(Transformer2<CardData3, Behaviour> mapper, AutoPlayRowHost host, AutoPlayLogger logger) {
      return new AutoPlayRowViewHolder(mapper, host, logger);
   }

   private static Behaviour constantBehaviour(final Behaviour behaviour, CardData3 card) {
      return behaviour;
   }

   public static Transformer2<CardData3, Behaviour> constantMapper(final Behaviour behaviour) {
      // The card argument is ignored, so every card maps to the same behaviour.
      return card -> constantBehaviour(behaviour, card);
   }

   public void bind(CardData3 cardData, ClientEventInfo eventInfo) {
      this.presenter.bindMedia(cardData, eventInfo, false);
   }

   public void unbind() {
      this.presenter.release(false);
   }

   public static class AutoPlayRowHost implements MediaViewController.Listener {
      final View rootView;
      final ViewGroup container;
      final AutoPlayableViewHost autoPlayHost;

      public AutoPlayRowHost(View rootView, ViewGroup container, AutoPlayableViewHost autoPlayHost) {
         this.rootView = rootView;
         this.container = container;
         this.autoPlayHost = autoPlayHost;
      }

      public static AutoPlayRowHost forGroup(ViewGroup parent) {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         // Passing false uses the parent only for layout params; the row is not attached here.
         GroupedRowView rootView = (GroupedRowView)inflater.inflate(ResourceIds66.ID_SPINNER_ITEM, parent, false);
         // With attachToRoot true, inflate returns rootView itself, so findViewById searches the
         // newly added layout for the host. That one view then acts as both container and
         // auto-play host.
         AutoPlayableViewHost autoPlayHost = (AutoPlayableViewHost)inflater.inflate(ResourceIds57.LAYOUT, rootView, true).findViewById(ViewIds.AUTO_PLAY_HOST);
         return new AutoPlayRowHost(rootView, autoPlayHost, autoPlayHost);
      }

      public static AutoPlayRowHost forActivity(Activity activity) {
         AutoPlayableViewHost videoHost = new AutoPlayableViewHost(activity);
         // One view plays all three roles, so getView returns the same view that receives the
         // video.
         return new AutoPlayRowHost(videoHost, videoHost, videoHost);
      }

      @Override
      public void onVideoViewReady(View videoView, boolean shouldShowOverlayView) {
         this.container.addView(videoView);
      }

      @Override
      public void onVideoReleased(boolean shouldMaintainPlaybackState) {
         // Removes every child of the container; in the forActivity case that container is the
         // AutoPlayableViewHost itself.
         this.container.removeAllViews();
      }

      @Override
      public View getView() {
         return this.rootView;
      }

      @Override
      public void onAspectRatioChanged(ItemViewHost host) {
         this.autoPlayHost.setAutoPlayableItem(host);
      }
   }
}
