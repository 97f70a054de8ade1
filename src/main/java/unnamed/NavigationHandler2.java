/*
 * Handles OpenRequest events by building a Request with a DefaultOpenRequestHandler for the event
 * context and dispatching it. registerHandlers wires up that route.
 */
package unnamed;

public class NavigationHandler2 extends NavigationHandlerBase {
	
	public NavigationHandler2(ParcelableItem2 item) {
		super(item);
	}
	
	private void openRequest(OpenRequest openRequest, EventContext context) {
		Request request = new Request.Builder(context)
				.setHandler(new DefaultOpenRequestHandler())
				.build();
		dispatch(request);
	}
	
	@Override
	protected void registerHandlers() {
		registerHandler(OpenRequest.class, (openRequest, context) -> openRequest(openRequest, context));
	}
}
