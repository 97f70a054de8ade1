/*
 * Handles events tagged "ntab" by passing each event's payload to the injected dispatcher.
 */
package unnamed;

public class NtabItemHandler implements TaggedEventHandler {
	private final EventDispatcher dispatcher;

	public NtabItemHandler(EventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public String getTag() {
		return "ntab";
	}

	@Override
	public void onEvent(TaggedEvent event) {
		dispatcher.dispatch(event.payload);
	}
}
