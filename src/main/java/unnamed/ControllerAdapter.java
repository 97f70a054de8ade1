/*
 * Binds list items to controller-backed view holders. The injected factory builds one controller
 * per created holder from its parent view, and each bind hands the item to that holder's
 * controller.
 */
package unnamed;

import android.view.ViewGroup;

public class ControllerAdapter<Item, Controller extends TopicViewHolder<Item>> extends BaseItemBinder2<Item, ControllerViewHolder<Item, Controller>> {
   private final Mapper2<ViewGroup, Controller> controllerFactory;

   public ControllerAdapter(Class<Item> clazz, Mapper2<ViewGroup, Controller> controllerFactory) {
      super(clazz);
      this.controllerFactory = controllerFactory;
   }

   public boolean shouldBind(Item item) {
      return true;
   }

   @Override
   public void onBindViewHolder(ControllerViewHolder<Item, Controller> holder, Item item, CompletableAction callback) {
      holder.controller.bind(item);
      // Registers unbind to run when the callback's action completes, so the controller is
      // detached from the item at that point.
      callback.onCompleteRun(holder.controller::unbind);
   }

   @Override
   public ControllerViewHolder<Item, Controller> onCreateViewHolder(ViewGroup parent) {
      return new ControllerViewHolder<>(this.controllerFactory.apply(parent));
   }
}
