/*
 * Abstract RecyclerView adapter over a list of items. It binds each holder with the adapter's
 * current integer state and its view mode, and remembers the state that held before the last
 * change.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemAdapter3<T extends ScreenState2> extends RecyclerView.Adapter<BaseItemViewHolder<T>> {
   protected final List<AdapterItem> items;
   protected int currentState;
   protected int previousState;
   protected ItemAdapter3.ViewMode viewMode;
   public final T config;

   protected ItemAdapter3(List<AdapterItem> items, ItemAdapter3.ViewMode viewMode, T config, int currentState) {
      this.items = items;
      this.viewMode = viewMode;
      // Both states start equal, so getPreviousState equals getCurrentState until the first
      // change.
      this.previousState = this.currentState = currentState;
      this.config = config;
   }

   public int getPreviousState() {
      return this.previousState;
   }

   public int getCurrentState() {
      return this.currentState;
   }

   @Override
   public void onBindViewHolder(BaseItemViewHolder<T> holder, int position) {
      AdapterItem item = this.items.get(position);
      holder.bind(item, this.currentState, this.viewMode);
   }

   public void setCurrentState(int newState) {
      // For example, from state 2, setCurrentState(5) leaves previous at 2 and current at 5; no
      // views are rebound here.
      this.previousState = this.currentState;
      this.currentState = newState;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public enum ViewMode {
      APPEARANCE,
      STATE;
   }
}
