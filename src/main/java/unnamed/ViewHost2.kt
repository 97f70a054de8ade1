/*
 * Marker interface over a nullable View type that declares no members.
 */
package unnamed

import android.view.View

interface ViewHost2<V : View?> {

}
