/*
 * Checks that building a SubtaskDispatcher already hands the task's step to the matching handler.
 * A dispatcher with no matching factory throws IllegalArgumentException without running any
 * handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/** A subtask with no screen of its own goes to the handler whose factory matches its class. */
@RunWith(RobolectricTestRunner.class)
public class SubtaskDispatcherTest {

    /**
     * Every call subscribes to nothing and returns an empty Disposable, so the reporter's state
     * calls have no effect.
     */
    private static final StateNotifier NO_SAVED_STATE = new StateNotifier() {
        @Override public Disposable subscribeTo(StatefulPresenter<?> presenter, boolean flag) { return Disposables.empty(); }
        @Override public <T> Disposable emitValue(T value) { return Disposables.empty(); }
        @Override public <T> Disposable emitValueWithFlag(T value, boolean flag) { return Disposables.empty(); }
        @Override public Disposable subscribeAll(StatefulPresenter<?> presenter) { return Disposables.empty(); }
    };

    @Test
    public void theMatchingHandlerRunsTheCurrentSubtaskAndAnUnmatchedOneIsRefused() {
        // The step is the TaskItem that findEntity("a") returns from a subtask built with only a
        // title.
        TaskItem step = new Subtask.Builder().setTitleText("title").build().findEntity("a");
        // The task holds only that step, so it is the one the dispatcher receives.
        TaskContext context = new TaskContext.TaskContextBuilder()
                .withTask(new Task3("task1", "token1", Collections.singletonList(step))).build();
        OcfEventReporter reporter = new OcfEventReporter(RuntimeEnvironment.getApplication().getResources(),
                NO_SAVED_STATE, context, Analytics.getInstance(), new DataSource<CallbackRequest, Result8<ConstantFunction, EntityList>>() { });

        List<OnboardingSubtask<?>> handled = new ArrayList<>();
        // LinkedHashSet keeps insertion order, so the iterator below yields the Subtask2 factory
        // first.
        Set<SubtaskHandler.Factory<?>> factories = new LinkedHashSet<>();
        // Its handler fails the test if it ever runs, since the step must not reach the Subtask2
        // factory.
        factories.add(new SubtaskHandler.Factory<>(Subtask2.class, () -> subtask -> fail("not a web step")));
        factories.add(new SubtaskHandler.Factory<>(TaskItem.class, () -> (SubtaskHandler<TaskItem>) handled::add));
        new SubtaskDispatcher(context, reporter, factories);
        // The constructor alone dispatches: by the time it returns, the step has reached the
        // TaskItem handler once.
        assertEquals(1, handled.size());
        assertSame(step, handled.get(0));

        try {
            // Only the Subtask2 factory is left, and it does not match the step.
            new SubtaskDispatcher(context, reporter, Collections.singleton(factories.iterator().next()));
            // fail throws an AssertionError, which the catch below does not take, so reaching this
            // line fails the test.
            fail("a subtask that no handler matches is refused");
        } catch (IllegalArgumentException expected) {
            // The refusal ran no handler: the count is still the one from the first dispatcher.
            assertEquals(1, handled.size());
        }
    }
}
