package com.twitter.app;

import android.app.Application;
import android.content.Context;

import com.torvonex.AeroWitterBaslat;

public class TwitterApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AeroWitterBaslat.setInit(this);
    }
}
