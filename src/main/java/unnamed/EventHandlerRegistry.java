/*
 * Registers a handler for PlayerEventWrapper that passes each wrapper's event to the callback
 * given at construction.
 */
package unnamed;

public class EventHandlerRegistry extends HandlerProvidingBase {
   private final EventHandlerRegistry.EventCallback handler;

   public EventHandlerRegistry(EventHandlerRegistry.EventCallback handler) {
      this.handler = handler;
   }

   /**
    * The EventContext is not used; any runtime exception from the callback propagates out of the
    * registered lambda.
    */
   private void handleEvent(PlayerEventWrapper wrapper, EventContext context) throws Exception {
      this.handler.accept(wrapper.event);
   }

   @Override
   protected void registerHandlers() {
      EventHandlerRegistry registry = this;
      this.register(PlayerEventWrapper.class, (wrapper, context) -> registry.handleEvent(wrapper, context), 2);
   }

   public interface EventCallback {
      void accept(ParcelableItem2 item);
   }
}
