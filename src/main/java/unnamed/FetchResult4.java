/*
 * Holds the result of one fetch: the request, its response, where the response came from and how
 * the fetch ended, each set once in the constructor.
 */
package unnamed;

public class FetchResult4<REQ, RES> {

        private final REQ request;
        private final RES response;
        private final FetchSource source;
        private final FetchOutcome outcome;

        /**
         * The last argument is stored as the outcome.
         */
        public FetchResult4(REQ request, RES response, FetchSource source, FetchOutcome result) {
            this.request = request;
            this.response = response;
            this.source = source;
            this.outcome = result;
        }

        public REQ getRequest() {
            return request;
        }

        public RES getResponse() {
            return response;
        }

        public FetchSource getSource() {
            return source;
        }

        public FetchOutcome getOutcome() {
            return outcome;
        }

        /**
         * True only for the Successful outcome; the response is not checked, so it may be null
         * either way.
         */
        public boolean isSuccessful() {
            return outcome == FetchOutcome.Successful;
        }

        public enum FetchSource {
            Undefined,
            Memory,
            ResourceCache,
            NetworkCache,
            LocalFile,
            Network
        }

        public enum FetchOutcome {
            Successful,
            FileNotFound,
            AccessDenied,
            UnknownError
        }
    }
