/*
 * Keeps the application as a static context and starts the dev-options importer at initialization.
 */
package com.torvonex;

import android.app.Application;
import android.content.Context;

import com.torvonex.aerodevoptionsimporter.AeroDevOptionsImporter;

public class AeroWitterBaslat {

    public static Context ctx;
    public static void setInit(Application app) {
        ctx = app;
        new AeroDevOptionsImporter().AeroDevStart(app);
    }

}
