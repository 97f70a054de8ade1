/*
 * Supplies an AuService from VoidTimelineItemProvider.a, applied to a proxy of that interface from
 * ProxyFactory.
 */
package unnamed;

public final class GraphProvider2
{
	public static AuService provide()
	{
		return VoidTimelineItemProvider.a.a(ProxyFactory.createProxy(VoidTimelineItemProvider.class));
	}
}
