package com.twitter.onboarding.ocf.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.twitter.aeromod.onboarding.core.entertext.EnterTextSubtaskActivity;
import com.twitter.app.settings.accounttaxonomy.AccountAutomationActivity;
import com.twitter.onboarding.ocf.common.OcfModalPlaceholderActivity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ApiStandIn;
import unnamed.FlowRequest;
import unnamed.OcfStartFlowArgs;

@RunWith(RobolectricTestRunner.class)
public class OcfStartFlowTest {
    private volatile int taskStatus = 200;
    private volatile String taskBody;
    private final AtomicInteger taskRequests = new AtomicInteger();

    /** An API stand-in on the loopback address: no automated label, and the flow's task as the test sets it. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, body) -> {
        boolean task = uri.toString().contains("/onboarding/task.json?flow_name=enable_automated_account");
        if (task) {
            taskRequests.incrementAndGet();
        }
        return new ApiStandIn.Reply(task ? taskStatus : 200, task ? taskBody : "{\"data\":{\"user_result\":{\"result\":{}}}}");
    });

    /**
     * The automation settings' Connect row opens the flow's placeholder, which opens the flow's start screen: a task
     * answered opens its first subtask's screen; an error answered shows the generic error and ends the screen.
     */
    @Test
    public void connectRowStartsTheFlow() throws InterruptedException {
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) Robolectric.buildActivity(AccountAutomationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountAutomationActivity.class)).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        Preference connect = settings.findPreference("connect_managing_account");
        await(connect::isVisible);
        connect.performClick();
        Robolectric.buildActivity(OcfModalPlaceholderActivity.class, started()).setup();
        Intent start = started();
        assertEquals(OcfStartFlowActivity.class.getName(), start.getComponent().getClassName());

        taskBody = "{\"flow_token\":\"t1\",\"subtasks\":[{\"subtask_id\":\"name\",\"enter_text\":{}}]}";
        Activity flow = Robolectric.buildActivity(OcfStartFlowActivity.class, start).setup().get();
        await(flow::isFinishing);
        assertEquals(EnterTextSubtaskActivity.class.getName(), started().getComponent().getClassName());

        taskStatus = 400;
        taskBody = "{\"errors\":[{\"code\":12,\"message\":\"no\"}]}";
        Activity failed = Robolectric.buildActivity(OcfStartFlowActivity.class, start).setup().get();
        await(failed::isFinishing);
        assertEquals("Something went wrong. Try again.", ShadowToast.getTextOfLatestToast());
    }

    /** A start screen that the user leaves and comes back to while its flow loads asks for the flow once. */
    @Test
    public void resumingAgainDoesNotRequestTheFlowAgain() throws InterruptedException {
        taskBody = "{\"flow_token\":\"t1\",\"subtasks\":[{\"subtask_id\":\"name\",\"enter_text\":{}}]}";
        FlowRequest request = new FlowRequest.Builder().setFlowName("enable_automated_account").setSource("settings").build();
        Intent start = ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(),
                OcfStartFlowArgs.builder(request, new Intent()).build());
        Activity flow = Robolectric.buildActivity(OcfStartFlowActivity.class, start).setup().pause().resume().get();
        await(flow::isFinishing);
        assertEquals(EnterTextSubtaskActivity.class.getName(), started().getComponent().getClassName());
        // A second request would reach the stand-in on a thread of its own; it is given time to come.
        Thread.sleep(500);
        assertEquals(1, taskRequests.get());
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
