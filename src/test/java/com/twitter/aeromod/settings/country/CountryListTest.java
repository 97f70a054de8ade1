package com.twitter.aeromod.settings.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.twitter.onboarding.ocf.common.OcfModalPlaceholderActivity;
import com.twitter.onboarding.ocf.loading.OcfStartFlowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ApiStandIn;
import unnamed.CountryArgs;
import unnamed.CountryResultParser;
import unnamed.LocaleEntry;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class CountryListTest {
    private static final LocaleEntry GERMANY = new LocaleEntry("de", "Germany");
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private volatile int resultCode;

    /** An API stand-in on the loopback address: the change-country flow's task, its result step alone. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, body) -> {
        calls.add(uri.toString());
        return new ApiStandIn.Reply(200, "{\"flow_token\":\"t1\",\"subtasks\":[{\"subtask_id\":\"c\",\"end_flow\":{\"result_code\":" + resultCode + "}}]}");
    });

    /**
     * "Ger" filters the countries passed to Germany; a pick runs the change-country flow with the country's code; a
     * cancelled flow, or one that ends without success, sends nothing back, and the flow's success sends the country back.
     */
    @Test
    public void typedLettersFilterAndThePickIsSentBackOnTheFlowsSuccess() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CountryListActivity.class);
        CountryArgs.fromIntent(intent).setCountryList(List.of(new LocaleEntry("dz", "Algeria"), new LocaleEntry("fr", "France"), GERMANY));
        CountryListActivity picker = Robolectric.buildActivity(CountryListActivity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.suggestion_list_view);
        await(() -> list.getCount() == 3);
        ((EditText) picker.findViewById(R.id.suggestion_view)).setText("Ger");
        await(() -> list.getCount() == 1);
        assertEquals(GERMANY, list.getItemAtPosition(0));

        list.performItemClick(null, 0, 0);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        runFlow(picker);
        assertTrue(calls.toString(), calls.contains("/1.1/onboarding/task.json?flow_name=settings%2Fchange_country&reason=de"));
        assertFalse(picker.isFinishing());

        resultCode = 1;
        runFlow(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(GERMANY, new CountryResultParser().parse(shadowOf(picker).getResultIntent()));
    }

    /** Picks the country and runs the flow as the app does: placeholder, start screen, back to the placeholder and its result. */
    private static void runFlow(CountryListActivity picker) throws InterruptedException {
        ((ListView) picker.findViewById(R.id.suggestion_list_view)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult flow = shadowOf(picker).getNextStartedActivityForResult();
        ActivityController<OcfModalPlaceholderActivity> placeholder = Robolectric.buildActivity(OcfModalPlaceholderActivity.class, flow.intent).setup();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OcfStartFlowActivity.class.getName(), start.getComponent().getClassName());
        Activity flowStart = Robolectric.buildActivity(OcfStartFlowActivity.class, start).setup().get();
        await(flowStart::isFinishing);
        placeholder.pause().newIntent(shadowOf(flowStart).getNextStartedActivity()).resume();
        // Handed straight back: Robolectric pairs request codes by intent, and the flow's return to the placeholder took its pairing.
        picker.onActivityResult(flow.requestCode, shadowOf(placeholder.get()).getResultCode(), shadowOf(placeholder.get()).getResultIntent());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
