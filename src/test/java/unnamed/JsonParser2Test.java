/*
 * Parses JSON text into app models with JsonParser2: a JSON class turned into its model, a list,
 * cut-off and non-object input, and a GraphQL result through a registered converter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.twitter.model.json.translation.JsonLocalizedLanguage;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParser2Test {

    @Test
    public void readsTheAppModelsFromJson() {
        CompositeKey2 key = JsonParser2.parseModelFromString(
                "{\"local_name\":\"Deutsch\",\"locale_code\":\"de\",\"localized_display_name\":\"German\"}",
                JsonLocalizedLanguage.class);
        // The three JSON fields land in order: local_name first, locale_code second,
        // localized_display_name third.
        assertEquals("Deutsch", key.getFirst());
        assertEquals("de", key.getSecond());
        assertEquals("German", key.getThird());

        List<JsonLocalizedLanguage> languages = JsonParser2.parseListFromString(
                "[{\"locale_code\":\"fr\"},{\"locale_code\":\"tr\"}]", JsonLocalizedLanguage.class);
        // Objects with only locale_code still parse; the list holds the JSON classes, whose
        // getModel gives the model.
        assertEquals(2, languages.size());
        assertEquals("tr", languages.get(1).getModel().getSecond());

        // Text cut off mid-object gives null rather than throwing.
        assertNull(JsonParser2.parseModelFromString("{\"local_name\":", JsonLocalizedLanguage.class));

        // The registrars that the app lists for ServiceLoader register their converters first.
        assertEquals("es", JsonParser2.parseFromString("\"es\"", String.class));
    }

    @Test
    public void readsAGraphQlResultThroughTheConverterRegisteredForItsModel() {
        // Registers JsonLocalizedLanguage as the JSON class behind CompositeKey2, which the
        // endpoint config then uses to parse its result.
        JsonParser2.registerModelConverter(CompositeKey2.class, JsonLocalizedLanguage.class, null);
        GraphQlEndpointConfig<CompositeKey2, EntityList> spec =
                new GraphQlEndpointConfig<>(CompositeKey2.class, Collections.singletonList("language"));
        byte[] body = "{\"data\":{\"language\":{\"locale_code\":\"ja\"}}}".getBytes(StandardCharsets.UTF_8);
        spec.parseResponse(200, new ByteArrayInputStream(body), body.length, "application/json", "UTF-8");
        assertEquals("ja", spec.getResult().getSecond());
    }

    @Test
    public void aMapReadFromTextWithNoObjectIsEmpty() throws Exception {
        // Read on a thread of its own, so that a read that never ends fails the test.
        FutureTask<Boolean> read = new FutureTask<>(() -> JsonParser2.parseMapFromString("", String.class).isEmpty()
                && JsonParser2.parseMapFromString("5", String.class).isEmpty());
        Thread thread = new Thread(read);
        // A daemon thread does not keep the JVM alive if the read never returns.
        thread.setDaemon(true);
        thread.start();
        // Both empty text and a bare number are expected to give an empty map.
        assertTrue(read.get(10, TimeUnit.SECONDS));
        assertEquals("de", JsonParser2.parseMapFromString("{\"lang\":\"de\"}", String.class).get("lang"));
    }
}
