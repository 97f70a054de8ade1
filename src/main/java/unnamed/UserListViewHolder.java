/*
 * Inflates the list layout once, adds spacing between rows, and installs a fresh UserListAdapter
 * on every setItems call, replacing the previous one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class UserListViewHolder extends InflatedViewHolder
{
   private final RecyclerView recyclerView;

   public UserListViewHolder(LayoutInflater layoutInflater)
   {
      super(layoutInflater, LayoutResources.list_layout);
      View view = this.getHeldView();

      recyclerView = (RecyclerView) view.findViewById(ViewIds.recycler_view);
      // getDimension returns pixels as a float; the cast drops the fraction.
      recyclerView.addItemDecoration(new SpacingItemDecoration((int) view.getResources().getDimension(ButtonResources.item_spacing)));
   }

   public void setItems(List<UserListItem> users)
   {
      recyclerView.setAdapter(new UserListAdapter(users));
   }
}
