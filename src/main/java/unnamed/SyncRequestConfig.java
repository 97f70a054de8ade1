/*
 * Declares a read view of a sync request's timestamp in milliseconds and its label, plus a
 * Buildable2 builder whose setters return the builder so calls can chain.
 */
package unnamed;

public interface SyncRequestConfig {
    interface SyncRequestInfo {
        long getTimestampMillis();

        String getLabel();
    }

    interface SyncRequestBuilder extends Buildable2<SyncRequestBuilder.SyncRequestConfigBuilder> {
        interface SyncRequestConfigBuilder {
            SyncRequestBuilder.SyncRequestConfigBuilder setTimestampMillis(long timestamp);

            SyncRequestBuilder.SyncRequestConfigBuilder setLabel(String label);
        }
    }
}
