/*
 * Extends BaseHost with one accessor returning a SystemClock2 data source.
 */
package unnamed;

public interface ConfigProvider extends BaseHost {

    SystemClock2 getDataSource();
}
