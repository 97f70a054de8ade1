/*
 * Abstract BaseState with two stateless singleton subtypes, LoadingState and IdleState.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class ScreenState extends BaseState {
    /**
     * The int argument is not stored or read.
     */
    public ScreenState(int i) {
    }

    public static final class LoadingState extends ScreenState {

        @NonNull
        public static final LoadingState INSTANCE = new LoadingState();

        public LoadingState() {
            super(0);
        }
    }

    public static final class IdleState extends ScreenState {

        @NonNull
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
            super(0);
        }
    }
}
