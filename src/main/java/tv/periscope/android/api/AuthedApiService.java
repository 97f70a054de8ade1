package tv.periscope.android.api;

import io.reactivex.Single;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import tv.periscope.chatman.api.IdempotenceHeaderMap;

/**
 * The live-video API's signed-in endpoints (Retrofit): each takes its request body, with the
 * session cookie, and the idempotence headers (the request's tag).
 */
public interface AuthedApiService {

    @POST("usersWhoHaveDisabledModerationSettings")
    Single<List<PsUser>> usersWhoHaveDisabledModerationSettings(@Body PsRequest request, @Tag IdempotenceHeaderMap headers);
}
