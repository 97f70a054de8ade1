/*
 * Static facade in which every method forwards its argument unchanged to the matching
 * ViewLookupModule method. The calls find child, parent, button, toggle, card, media image and
 * video container views under a view, read primary and secondary text and a pixel size from
 * resources, and create a view holder binder factory.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.twitter.media.av.autoplay.ui.VideoContainerHost;
import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.ui.widget.ToggleImageButton;

public final class ViewLookup2 {
   public static View findChildView(View view) {
      // Lookup results, including any null, come straight from ViewLookupModule; nothing is cached
      // or checked here.
      return ViewLookupModule.findChildView(view);
   }

   public static Button findPrimaryButton(View view) {
      return ViewLookupModule.findPrimaryButton(view);
   }

   /**
    * Unlike the other methods, this builds a factory from a media view factory and a scribe
    * association instead of reading a view or resources.
    */
   public static ViewHolderBinder.Factory createViewHolderBinder(MediaViewFactory mediaviewfactory, ScribeAssociation2 scribeassociation) {
      return ViewLookupModule.createViewHolderBinder(mediaviewfactory, scribeassociation);
   }

   public static ToggleImageButton findToggleButton(View view) {
      return ViewLookupModule.findToggleButton(view);
   }

   public static int getDimensionPixels(Resources resources) {
      return ViewLookupModule.getDimensionPixels(resources);
   }

   public static View findParentView(View view) {
      return ViewLookupModule.findParentView(view);
   }

   public static Button findSecondaryButton(View view) {
      return ViewLookupModule.findSecondaryButton(view);
   }

   public static String getSecondaryText(Resources resources) {
      return ViewLookupModule.getSecondaryText(resources);
   }

   public static FrescoMediaImageView findMediaImageView(View view) {
      return ViewLookupModule.findMediaImageView(view);
   }

   public static String getPrimaryText(Resources resources) {
      return ViewLookupModule.getPrimaryText(resources);
   }

   public static CardView findCardView(View view) {
      return ViewLookupModule.findCardView(view);
   }

   public static VideoContainerHost findVideoContainer(View view) {
      return ViewLookupModule.findVideoContainer(view);
   }
}
