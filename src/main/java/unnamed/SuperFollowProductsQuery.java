/*
 * Describes the GraphQL request for the super_follow_products operation, for one creator in one
 * product environment and made on behalf of owner. buildOperation turns the stored creatorId and
 * environment into the creator_id and environment variables. buildResponseParser supplies a parser
 * that turns the response into SuperFollowProducts, with errors typed as TwitterErrors.
 */
package unnamed;

import com.twitter.api.common.TwitterErrors;
import com.twitter.api.graphql.config.GraphQlResponseParsers;
import com.twitter.util.user.UserIdentifier;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class SuperFollowProductsQuery extends GraphQlRequest<SuperFollowProducts> {

    public static final class Companion {
    }

    @NonNull
    public static final Companion Companion = new Companion();

    public SuperFollowProductsQuery(@NonNull UserIdentifier owner, @NonNull UserIdentifier creatorId, @NonNull ProductEnvironment environmentInput) {
        super(0, owner);
        // These null checks run only after the superclass constructor has already received owner.
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(creatorId, "creatorId");
        Intrinsics.checkNotNullParameter(environmentInput, "environmentInput");
        this.creatorId = creatorId;
        this.environment = environmentInput;
    }

    @Override
    @NonNull
    public final GraphQlOperation buildOperation() {
        GraphQlRequestBuilder builder = GraphQlRequests.newBuilder("super_follow_products");
        builder.addVariable(this.creatorId.getStringId(), "creator_id");
        // The enum constant's name() is sent, so renaming a ProductEnvironment constant changes
        // the value the request carries.
        builder.addEnumVariable(this.environment.name(), "environment");
        return (GraphQlOperation) builder.build();
    }

    @Override
    @NonNull
    public final ResponseParser<SuperFollowProducts, TwitterErrors> buildResponseParser() {
        GraphQlResponseParsers.Companion.getClass();
        return GraphQlResponseParsers.Companion.forType(SuperFollowProducts.class, new String[0]);
    }

    @NonNull
    public final UserIdentifier creatorId;

    @NonNull
    public final ProductEnvironment environment;
}
