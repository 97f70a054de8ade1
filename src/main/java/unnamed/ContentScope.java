/*
 * Declares a scope that reports the classifier, function and variable names it holds, and looks up
 * functions and properties by name with a SurfaceProvider. Companion gives access to a shared name
 * filter that accepts every name.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface ContentScope extends ScopeBase {
    public static final ContentScopeFilters Companion = ContentScopeFilters.INSTANCE;

    Set<Name> getClassifierNames();

    Collection<? extends FunctionDescriptor> getFunctions(Name name, SurfaceProvider surfaceProvider);

    Collection<? extends Buildable> getProperties(Name name, SurfaceProvider surfaceProvider);

    Set<Name> getFunctionNames();

    Set<Name> getVariableNames();

    public final class ContentScopeFilters {
        static final ContentScopeFilters INSTANCE = new ContentScopeFilters();
        /**
         * Shared accept-all filter, which is the AcceptAllPredicate singleton, so every caller of
         * getAllowAll gets the same instance.
         */
        private static final Transformer3<Name, Boolean> ALLOW_ALL = AcceptAllPredicate.INSTANCE;

        private ContentScopeFilters() {
        }

        public final Transformer3<Name, Boolean> getAllowAll() {
            return ALLOW_ALL;
        }
    }

    /**
     * Empty scope singleton: each of the three name sets it reports is empty.
     */
    public final class NoContentScope extends AbstractContentScope {
        public static final NoContentScope INSTANCE = new NoContentScope();

        private NoContentScope() {
        }

        @Override
        public Set<Name> getClassifierNames() {
            return SetsKt2.emptySet();
        }

        @Override
        public Set<Name> getFunctionNames() {
            return SetsKt2.emptySet();
        }

        @Override
        public Set<Name> getVariableNames() {
            return SetsKt2.emptySet();
        }
    }
}
