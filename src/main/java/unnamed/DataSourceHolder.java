/*
 * Extends TipJarSettings with one accessor for an ItemDataSource.
 */
package unnamed;

public interface DataSourceHolder extends TipJarSettings {

    ItemDataSource getDataSource();

}
