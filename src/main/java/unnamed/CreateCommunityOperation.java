/*
 * Creates a community over HTTP. createRequest turns a CreateCommunityParams into a
 * CreateCommunityRequest, and parseResult either returns the CreatedCommunity held in the response
 * or throws an exception built from the request. CreateCommunityParams is a value holder: each
 * field is null-checked, equality and hashing are field-wise, and toString is readable.
 */
package unnamed;

import com.twitter.async.http.HttpRequestResultException;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class CreateCommunityOperation extends HttpRequestDataSource {
    public CreateCommunityOperation() {
        super(0);
    }

    @Override
    public final ApiRequest createRequest(Object argsObj) {
        // The cast runs before the null check, so an object of another type fails with
        // ClassCastException, while null passes the cast and is rejected by the check.
        CreateCommunityParams args = (CreateCommunityParams) argsObj;
        Intrinsics.checkNotNullParameter(args, "args");
        // Argument order here is name, purpose, access, question, which differs from the params
        // constructor, where access comes first.
        return new CreateCommunityRequest(args.communityName, args.communityPurpose, args.communityAccess, args.communityQuestion);
    }

    @Override
    public final Object parseResult(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        ApiResult result = request.getResult();
        Intrinsics.checkNotNullExpressionValue(result, "request.result");
        // Two cases end in the same throw: an unsuccessful result, and a successful one whose
        // response is null.
        if (result.isSuccessful) {
            // The result is read again from the request rather than reused from the local
            // variable, and its response is cast to CreatedCommunity.
            CreatedCommunity communityResult = (CreatedCommunity) request.getResult().response;
            if (communityResult == null) {
                HttpRequestResultException.Companion.getClass();
                throw HttpRequestResultException.Factory.create(request);
            }
            return communityResult;
        }
        HttpRequestResultException.Companion.getClass();
        throw HttpRequestResultException.Factory.create(request);
    }

    public static final class CreateCommunityParams {
        @NonNull
        public final String communityName;
        @NonNull
        public final String communityPurpose;
        @NonNull
        public final CommunityAccess communityAccess;
        @NonNull
        public final String communityQuestion;

        /**
         * Access comes first in the parameter list but is checked third; any null argument throws
         * at once, before any field is assigned.
         */
        public CreateCommunityParams(@NonNull CommunityAccess communityAccess, @NonNull String communityName, @NonNull String communityPurpose, @NonNull String communityQuestion) {
            Intrinsics.checkNotNullParameter(communityName, "communityName");
            Intrinsics.checkNotNullParameter(communityPurpose, "communityPurpose");
            Intrinsics.checkNotNullParameter(communityAccess, "communityAccess");
            Intrinsics.checkNotNullParameter(communityQuestion, "communityQuestion");
            this.communityName = communityName;
            this.communityPurpose = communityPurpose;
            this.communityAccess = communityAccess;
            this.communityQuestion = communityQuestion;
        }

        /**
         * Name, purpose and question are compared by value and access by reference, returning
         * false at the first mismatch.
         */
        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreateCommunityParams)) {
                return false;
            }
            CreateCommunityParams params = (CreateCommunityParams) other;
            String str = this.communityName;
            if (!Intrinsics.areEqual(str, params.communityName)) {
                return false;
            }
            String str2 = this.communityPurpose;
            if (!Intrinsics.areEqual(str2, params.communityPurpose)) {
                return false;
            }
            if (this.communityAccess != params.communityAccess) {
                return false;
            }
            if (!Intrinsics.areEqual(this.communityQuestion, params.communityQuestion)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fields are folded with multiplier 31 in the order name, purpose, access, question,
            // the same order equals uses; purpose is folded in through HashCodes.add.
            int hashCode = this.communityName.hashCode() * 31;
            String str = this.communityPurpose;
            return this.communityQuestion.hashCode() + ((this.communityAccess.hashCode() + HashCodes.add(str, hashCode, 31)) * 31);
        }

        @Override
        @NonNull
        public final String toString() {
            // With name N, purpose P, access A and question Q this yields
            // CreateCommunityParams(communityName=N, communityPurpose=P, communityAccess=A,
            // communityQuestion=Q); appendAndClose adds Q and the closing parenthesis.
            StringBuilder sb = new StringBuilder("CreateCommunityParams(communityName=");
            sb.append(this.communityName);
            sb.append(", communityPurpose=");
            sb.append(this.communityPurpose);
            sb.append(", communityAccess=");
            sb.append(this.communityAccess);
            sb.append(", communityQuestion=");
            return StringBuilders.appendAndClose(sb, this.communityQuestion, ")");
        }
    }
}
