/*
 * Returns the record source's current value.
 */
package unnamed;

public final class UnwrapProvider {
  public static CountedRecord unwrap(RecordSource<? extends CountedRecord> datasource) {
    return datasource.getValue();
  }
}
