/*
 * Declares one callback that receives an EventDispatcher3 on each update.
 */
package unnamed;

public interface ValueListener {
	
	public void onUpdate(EventDispatcher3 eventDispatcher3);

}
