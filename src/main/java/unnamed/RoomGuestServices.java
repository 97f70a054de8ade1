package unnamed;

import android.content.Context;

import com.twitter.rooms.ui.core.consumptionpreview.di.RoomConsumptionPreviewRetainedObjectGraph;

import java.util.concurrent.Executor;

import okhttp3.logging.HttpLoggingInterceptor;

import tv.periscope.android.api.service.GuestServiceApi;
import tv.periscope.android.api.service.room.RoomGuestServiceApi;

public final class RoomGuestServices {

    /**
     * Provides a {@link GuestServiceApi} for the given {@link RoomGuestServiceApi}.
     *
     * @param roomGuestService the {@link RoomGuestServiceApi} to use.
     * @return the provided {@link GuestServiceApi}
     */
    public static GuestServiceApi wrapGuestService(final RoomGuestServiceApi roomGuestService) {
        // A new proxy is created on every call and passed as the first argument to the static
        // provider; nothing is cached here.
        RoomConsumptionPreviewRetainedObjectGraph.ConsumptionRetainedBindings graph =
                ProxyFactory.createProxy(RoomConsumptionPreviewRetainedObjectGraph.ConsumptionRetainedBindings.class);
        return RoomConsumptionPreviewRetainedObjectGraph.ConsumptionRetainedBindings.ServiceFactory.provideGuestServiceApi(graph,
                roomGuestService);
    }

    /**
     * Provides a {@link RoomGuestServiceApi}.
     *
     * @param context               the {@link Context} to use.
     * @param cb                    the {@link Executor} to use.
     * @param loggingLevel          the level of logging to use.
     * @param backendServiceManager the {@link BackendServiceManager} to use.
     * @return the provided {@link RoomGuestServiceApi}.
     */
    public static RoomGuestServiceApi createRoomGuestService(
            final Context context, final Executor cb,
            final HttpLoggingInterceptor.Level loggingLevel,
            final BackendServiceManager backendServiceManager) {

        RoomConsumptionPreviewRetainedObjectGraph.ConsumptionRetainedBindings graph =
                ProxyFactory.createProxy(RoomConsumptionPreviewRetainedObjectGraph.ConsumptionRetainedBindings.class);
        // The four arguments are passed to the provider unchanged and in this order.
        return RoomConsumptionPreviewRetainedObjectGraph.ConsumptionRetainedBindings.ServiceFactory.provideRoomGuestServiceApi(graph,
                context, cb, loggingLevel, backendServiceManager);
    }
}
