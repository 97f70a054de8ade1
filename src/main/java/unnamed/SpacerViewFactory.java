/*
 * Supplies zero-size placeholder views for guest rows; setting a listener and binding do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class SpacerViewFactory implements GuestViewHolderFactory
{
   @Override
   public void setChatItemListener(ChatItemListener chatRecLister)
   {

   }

   @Override
   public void bind(BaseGuestViewHolder baseGuestViewHolder, GuestItem guestItem)
   {

   }

   @Override
   public BaseGuestViewHolder createViewHolder(ViewGroup parent, BaseGuestViewHolder.ClickHandler clickHandler)
   {
      View v = new View(parent.getContext());
      ViewGroup.LayoutParams params = parent.getLayoutParams();

      // Copying the parent's own params requires the parent to have layout params; width and
      // height are then forced to 0.
      ViewGroup.LayoutParams spacerLayoutParams = new ViewGroup.LayoutParams(params);
      spacerLayoutParams.width = 0;
      spacerLayoutParams.height = 0;
      v.setLayoutParams(spacerLayoutParams);
      return new BaseGuestViewHolder(v, null, clickHandler);
   }
}
