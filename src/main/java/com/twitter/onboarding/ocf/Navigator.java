/*
 * Declares how a flow is started from a FlowRequest and which results it can report back. navigate
 * returns a Single that emits one Result8 pairing a Task3 with a Result. The Result can be a named
 * forward, back or error result, a progress value, or one of the shared closed, dismissed and done
 * singletons.
 */
package com.twitter.onboarding.ocf;

import unnamed.FlowRequest;
import unnamed.Result8;
import unnamed.Task3;
import io.reactivex.Single;

public interface Navigator {
    /**
     * Results can be delivered to a caller of {@link #navigate(FlowRequest)}
     */
    interface Result {
    }

    class ForwardResult extends NamedResult {
        public ForwardResult(String name) {
            super(name);
        }
    }

    class BackResult extends NamedResult {
        public BackResult(String name) {
            super(name);
        }
    }

    class ErrorResult extends NamedResult {
        public ErrorResult(String name) {
            super(name);
        }
    }

    class ClosedResult implements Result {
        /**
         * Each singleton class has a private constructor, so INSTANCE is the only object created
         * in the shown code and callers can compare against it by identity.
         */
        public static final ClosedResult INSTANCE = new ClosedResult();

        private ClosedResult() {
        }
    }

    class DismissResult implements Result {
        public static final DismissResult INSTANCE = new DismissResult();

        private DismissResult() {
        }
    }

    class ProgressResult implements Result {
        public final int progress;

        public ProgressResult(int progress) {
            this.progress = progress;
        }
    }

    class DoneResult implements Result {
        public static final DoneResult INSTANCE = new DoneResult();

        private DoneResult() {
        }
    }

    /**
     * Result that carries a name.
     */
    abstract class NamedResult implements Result {
        /**
         * The name is set once at construction; the three named subclasses pass their argument
         * straight through.
         */
        public final String name;

        protected NamedResult(String name) {
            this.name = name;
        }
    }


    Single<Result8<Task3, Result>> navigate(FlowRequest request);
}
