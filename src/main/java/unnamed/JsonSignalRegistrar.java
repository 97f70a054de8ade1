/*
 * Registers JSON mappings for the client-signal and metrics models with the JsonModelRegistry
 * binder passed to register. Each registerParser call links a model class to a Json class and that
 * class's convert method reference, which turns a parsed object into the model. The two
 * registerConverter calls attach converter instances for Rotation and TileEventType. register
 * keeps no state; it only forwards to the binder it receives.
 */
package unnamed;

import com.twitter.ml.models.json.di.app.JsonClientSignalData;
import com.twitter.ml.models.json.di.app.JsonClientSignals;
import com.twitter.ml.models.json.di.app.JsonMetricsDataWrapper;
import com.twitter.ml.models.json.di.app.JsonMetricsDataWrapperList;
import com.twitter.ml.models.json.di.app.signals.JsonAirplaneModeSignal;
import com.twitter.ml.models.json.di.app.signals.JsonChargingSignal;
import com.twitter.ml.models.json.di.app.signals.JsonDoNotDisturbSignal;
import com.twitter.ml.models.json.di.app.signals.JsonLightSensorSignal;
import com.twitter.ml.models.json.di.app.signals.JsonOrientationSignal;
import com.twitter.ml.models.json.di.app.signals.JsonScreenRotationSignal;
import com.twitter.ml.models.json.di.app.signals.JsonScreenUnlockedSignal;
import com.twitter.ml.models.json.di.app.signals.JsonWifiSignal;
import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonSignalRegistrar implements JsonModelRegistry.Registrar {

    @Override
    public void register(JsonModelRegistry.Binder binder) {
        // Eight ClientSignal subtypes, each mapped to the Json signal class of matching name and
        // that class's convert method.
        binder.registerParser(ClientSignal.AirplaneMode.class, JsonAirplaneModeSignal.class, JsonAirplaneModeSignal::convert);
        binder.registerParser(ClientSignal.Charging.class, JsonChargingSignal.class, JsonChargingSignal::convert);
        binder.registerParser(ClientSignal.DoNotDisturb.class, JsonDoNotDisturbSignal.class, JsonDoNotDisturbSignal::convert);
        binder.registerParser(ClientSignal.LightSensor.class, JsonLightSensorSignal.class, JsonLightSensorSignal::convert);
        binder.registerParser(ClientSignal.Orientation.class, JsonOrientationSignal.class, JsonOrientationSignal::convert);
        binder.registerParser(ClientSignal.ScreenRotation.class, JsonScreenRotationSignal.class, JsonScreenRotationSignal::convert);
        binder.registerParser(ClientSignal.ScreenUnlocked.class, JsonScreenUnlockedSignal.class, JsonScreenUnlockedSignal::convert);
        binder.registerParser(ClientSignal.Wifi.class, JsonWifiSignal.class, JsonWifiSignal::convert);
        // Container types are registered the same way as the single signals: ClientSignalData,
        // ClientSignals, and the metrics wrapper and wrapper list.
        binder.registerParser(ClientSignalData.class, JsonClientSignalData.class, JsonClientSignalData::convert);
        binder.registerParser(ClientSignals.class, JsonClientSignals.class, JsonClientSignals::convert);
        binder.registerParser(MetricsDataWrapper.class, JsonMetricsDataWrapper.class, JsonMetricsDataWrapper::convert);
        binder.registerParser(MetricsDataWrapperList.class, JsonMetricsDataWrapperList.class, JsonMetricsDataWrapperList::convert);
        // Rotation and TileEventType are mapped through converter objects instead of a Json class
        // with a convert method.
        binder.registerConverter(Rotation.class, new RotationConverter());
        binder.registerConverter(TileEventType.class, new TileEventTypeConverter());
    }
}
