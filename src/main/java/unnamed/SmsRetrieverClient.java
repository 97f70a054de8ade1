/*
 * Base client for the SMS Retriever API on Google Play services. Three static objects are built
 * once: a key, a SmsRetrieverClientBuilder, and an object that combines both with the name
 * SmsRetriever.API. The constructor passes the activity, that API object, a null and a
 * DefaultExceptionMapper to the superclass.
 */
package unnamed;

import android.app.Activity;

public abstract class SmsRetrieverClient extends com.google.android.gms.common.api.b<com.google.android.gms.common.api.a.d.c> {

    private static final com.google.android.gms.common.api.a.g<SmsRetrieverApiClient> CLIENT_KEY = new com.google.android.gms.common.api.a.g<>();
    private static final com.google.android.gms.common.api.a.a_2<SmsRetrieverApiClient, com.google.android.gms.common.api.a.d.c> CLIENT_BUILDER = new SmsRetrieverClientBuilder();
    private static final com.google.android.gms.common.api.a<com.google.android.gms.common.api.a.d.c> API = new com.google.android.gms.common.api.a<>("SmsRetriever.API", CLIENT_BUILDER, CLIENT_KEY);

    public SmsRetrieverClient(Activity activity) {
        super(activity, API, null, new DefaultExceptionMapper());
    }

    /**
     * Subclasses start the retriever and return a task that completes with no value.
     */
    public abstract GpsTask<Void> startSmsRetriever();
}
