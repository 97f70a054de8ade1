/*
 * Tree-node contract for path lookups, filtered listing of names under a path, capability queries,
 * identity comparison and child access. DefaultImpls holds static default bodies that throw
 * through Intrinsics when given a null node. accept passes the node and data to the visitor and
 * returns its result, and getOwner returns null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public interface ConversationNode extends TreeElement {

    TargetView findTarget(PathName path);

    NodeConfig getConfig();

    Collection<PathName> filterItems(PathName path, Transformer3<? super NameSegment, Boolean> nameFilter);

    <T> T accept(NodeCapability<T> capability);

    boolean isSameAs(ConversationNode other);

    List<ConversationNode> getChildren();

    public static final class DefaultImpls {

        public static <R, D> R accept(ConversationNode target, NodeVisitor<R, D> visitor, D data) {
            Intrinsics.checkNotNullParameter(target, "this");
            Intrinsics.checkNotNullParameter(visitor, "visitor");
            return visitor.visit(target, data);
        }

        public static TreeElement getOwner(ConversationNode target) {
            Intrinsics.checkNotNullParameter(target, "this");
            return null;
        }
    }
}
