/*
 * Host interface that adds one accessor returning the retained scope as CommunitiesUtils.
 */
package unnamed;

public interface ScopedComponent extends BaseHost {

    CommunitiesUtils getRetainedScope();
}
