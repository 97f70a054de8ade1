/*
 * A keyed factory whose createMap always throws AbstractMethodError instead of returning a map.
 */
package unnamed;

import java.util.Map;

final class AbstractMapSupplier extends MultimapFactory.KeyedFactory<Object>
{
    protected Map createMap()
    {
        throw new AbstractMethodError();
    }
}
