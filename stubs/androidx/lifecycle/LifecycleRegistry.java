// Stand-in for AndroidX lifecycle (androidx.lifecycle:lifecycle-runtime): LifecycleRegistry, which keeps its owner's state and steps each observer through the events between.
package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private static final class ObserverWithState {
        State mState;
        final LifecycleEventObserver mObserver;

        ObserverWithState(LifecycleObserver observer, State initialState) {
            mObserver = Lifecycling.lifecycleEventObserver(observer);
            mState = initialState;
        }

        void dispatchEvent(LifecycleOwner owner, Event event) {
            State newState = event.getTargetState();
            mObserver.onStateChanged(owner, event);
            mState = newState;
        }
    }

    private final Map<LifecycleObserver, ObserverWithState> mObservers = new LinkedHashMap<>();
    private final WeakReference<LifecycleOwner> mOwner;
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        mOwner = new WeakReference<>(owner);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    public void setCurrentState(State state) {
        moveToState(state);
    }

    @Deprecated
    public void markState(State state) {
        setCurrentState(state);
    }

    public void handleLifecycleEvent(Event event) {
        moveToState(event.getTargetState());
    }

    public int getObserverCount() {
        return mObservers.size();
    }

    private void moveToState(State next) {
        if (mState == next) return;
        if (mState == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED in component " + mOwner.get());
        }
        mState = next;
        sync();
        if (mState == State.DESTROYED) mObservers.clear();
    }

    private void sync() {
        LifecycleOwner owner = mOwner.get();
        // When the owner has been garbage collected this stub silently skips the sync; AndroidX
        // throws IllegalStateException here.
        if (owner == null) return;
        // Observers are walked in order of addition both up and down; AndroidX moves observers
        // down in reverse order of addition, newest first.
        for (Map.Entry<LifecycleObserver, ObserverWithState> e : new ArrayList<>(mObservers.entrySet())) {
            ObserverWithState o = e.getValue();
            while (o.mState.compareTo(mState) > 0 && mObservers.containsKey(e.getKey())) {
                o.dispatchEvent(owner, Event.downFrom(o.mState));
            }
            while (o.mState.compareTo(mState) < 0 && mObservers.containsKey(e.getKey())) {
                o.dispatchEvent(owner, Event.upFrom(o.mState));
            }
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        State initial = mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        ObserverWithState o = new ObserverWithState(observer, initial);
        if (mObservers.containsKey(observer)) return;
        mObservers.put(observer, o);
        LifecycleOwner owner = mOwner.get();
        if (owner == null) return;
        while (o.mState.compareTo(mState) < 0 && mObservers.containsKey(observer)) {
            o.dispatchEvent(owner, Event.upFrom(o.mState));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }
}
