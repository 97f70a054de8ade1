/*
 * Opens a client connection when called. It prepares client setup for the stored context, builds a
 * ClientConnection with the app name from the state's settings, and returns the connection wrapped
 * in a ConnectionHolder.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class OpenDatabaseCallable implements Callable {

    public final ClientState state;

    public OpenDatabaseCallable(ClientState state) {
        this.state = state;
    }

    @Override
    public final Object call() throws Exception {
        final ClientState state = this.state;
        final String appName = state.settings.appName;
        final int version = ClientConnection.VERSION;
        final Context context = state.context;
        // prepare is called with false before the connection is built. An exception from either
        // step propagates out of call.
        ClientSetup.prepare(context, false);
        final ClientConnection connection = new ClientConnection(context, appName, false);
        return new ConnectionHolder(connection);
    }
}
