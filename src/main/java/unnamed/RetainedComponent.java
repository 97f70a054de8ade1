package unnamed;

/** A retained object graph's component, under the name that some components extend. */
public interface RetainedComponent extends RetainedScopeComponent {
}
