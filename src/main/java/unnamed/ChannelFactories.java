/*
 * Builds a channel fragment from its config by delegating to PlayerRequestFactory.buildRequest.
 */
package unnamed;

public final class ChannelFactories {

    public static BaseFragment createChannel(ChannelConfig config) {
        return PlayerRequestFactory.buildRequest(config);
    }
}
