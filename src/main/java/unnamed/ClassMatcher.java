/*
 * Checks whether an object is a ComponentWrapper whose wrapped component's exact runtime class is
 * in a given list, for one object or for the children of a ViewNode.
 */
package unnamed;

import java.util.List;

public class ClassMatcher {

  public static boolean matchesAny(List classes, Object o) {
    return matchesClass(classes, o);
  }

  public static boolean hasMatchingChild(ViewNode node,
      List<Class<? extends Component>> classes) {
    // One matching child is enough.
    for (Object child : node.children) {
      if (matchesClass(classes, child)) {
        return true;
      }
    }
    return false;
  }


  private static boolean matchesClass(List classes, Object o) {
    return o instanceof ComponentWrapper && classes
        .contains(((ComponentWrapper) ObjectUtils.checkNotNull(o)).item.component.getClass());
  }
}
