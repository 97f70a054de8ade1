/*
 * Stores the channel info, data store and broadcast given at construction as public final fields
 * named config, store and logger.
 */
package unnamed;

public class ServiceBundle implements ServiceComponent {
  public final ChannelInfo config;
  public final Broadcast logger;
  public final DataStore store;

  public ServiceBundle(
      ChannelInfo channelInfo,
      DataStore dataStore,
      Broadcast broadcast) {
    config = channelInfo;
    store = dataStore;
    logger = broadcast;
  }
}
