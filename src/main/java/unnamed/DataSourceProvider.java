/*
 * Supplies a GpsTask that yields an AdvertisingIdResult.
 */
package unnamed;

public interface DataSourceProvider {
  GpsTask<AdvertisingIdResult> getAdvertisingIdTask();
}
