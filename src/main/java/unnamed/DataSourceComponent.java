/*
 * Exposes a view host and a value source alongside the members inherited from BaseHost.
 */
package unnamed;

public interface DataSourceComponent extends BaseHost {
    ViewHost getViewHost();

    ValueSource2 getDataSource();
}
