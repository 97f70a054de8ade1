/*
 * Joins a DataSource producing DataSourceResult with Releasable into one contract type.
 */
package unnamed

interface BaseDataSourceContract<D : DataRequest.Args> : DataSource<D, DataSourceResult>, Releasable
