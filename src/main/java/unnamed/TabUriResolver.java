/*
 * Single-method contract that turns a Tab into a Uri; implementers supply the mapping.
 */
package unnamed;

import android.net.Uri;

public interface TabUriResolver
{
    Uri resolve(Tab tab);
}
