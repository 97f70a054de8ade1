/*
 * Contract for creating a container under a root view group and managing its child views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

public interface ContainerHost {
  public fun createContainer(root: ViewGroup): ViewGroup

  public fun attachView(container: ViewGroup, view: View)

  public fun clearChildren(container: ViewGroup)
}
