/*
 * Each of the three data-source calls goes straight to the wrapped adapter, with no caching, so
 * the results always track the adapter's current state.
 */
package unnamed;

/**
 * Exposes a {@link GridAdapter} as a {@link GridDataSource}.
 */
public class AdapterWrapper implements GridDataSource {

  private final GridAdapter adapter;

  public AdapterWrapper(GridAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int getCount() {
    return adapter.getCount();
  }

  @Override
  public int getColumnCount() {
    return adapter.getColumnCount();
  }

  @Override
  public int getItemType(int position) {
    return adapter.getItemType(position);
  }
}
