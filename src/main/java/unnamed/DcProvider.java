/*
 * Object-graph-scoped interface with a single accessor that returns the DcComponent.
 */
package unnamed;

public interface DcProvider
	extends ObjectGraphScoped {

	public abstract DcComponent getDcComponent();
}
