/*
 * Builds the Intent that opens a place's landing screen and picks one of two screens according to
 * a feature switch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.twitter.places.api.PlaceLandingActivityContentViewArgs;

public class PlaceLandingIntents {

    public static Intent createPlaceLandingIntent(Context context, PlaceLandingRequest input) {
        Intent intent;
        // When the switch is on, the intent opens a timeline that requests the place_page.json
        // path, titled with the place name and sending the place id as place_id. Otherwise it
        // opens a content view built from the request.
        if (FeatureSwitches.get().getBoolean("android_urt_geo_enabled")) {
            intent = TimelineActivityIntents.get().createIntent(context, new TimelineActivityArgs(new TimelineRequest.Builder().setPath("/2/geo/place_page.json").setConfig(new TimelineRequestConfig.Builder().setTitle(input.getPlace().name).setRequestParams(new RequestParams(MapUtils.singletonMap("place_id", input.getPlace().id))).build()).build()));
        } else {
            PlaceLandingActivityContentViewArgs args = new PlaceLandingActivityContentViewArgs(input);
            intent = ContentViewIntents.get().createIntent(context, args);
        }

        return intent;
    }
}
