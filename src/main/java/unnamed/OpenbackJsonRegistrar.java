/*
 * Registers ten parsers with the given binder in a single register call; each links a model class,
 * the JSON class that reads it, and a method reference converting between them.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import com.twitter.notifications.openback.json.JsonOpenbackBatteryChargingStatus;
import com.twitter.notifications.openback.json.JsonOpenbackDate;
import com.twitter.notifications.openback.json.JsonOpenbackDeviceDecisionsSignal;
import com.twitter.notifications.openback.json.JsonOpenbackExpiration;
import com.twitter.notifications.openback.json.JsonOpenbackHeadphoneSignal;
import com.twitter.notifications.openback.json.JsonOpenbackLimits;
import com.twitter.notifications.openback.json.JsonOpenbackMessage;
import com.twitter.notifications.openback.json.JsonOpenbackRingerVolumeSignal;
import com.twitter.notifications.openback.json.JsonOpenbackSignals;
import com.twitter.notifications.openback.json.JsonOpenbackUnlockSignal;

public final class OpenbackJsonRegistrar implements JsonModelRegistry.Registrar {

    /**
     * Takes the binder from the registry and returns nothing; its only effects are the
     * registerParser calls below.
     */
    @Override
    public void register(JsonModelRegistry.Binder2 binder) {
        // Argument order is model class, JSON class, converter; the battery and unlock entries use
        // fromSignal, the date entry uses fromDate, and the other seven use toModel, so each JSON
        // class must offer the named method with a signature the binder accepts.
        binder.registerParser(OpenbackBatteryChargingStatus.class, JsonOpenbackBatteryChargingStatus.class, JsonOpenbackBatteryChargingStatus::fromSignal);
        binder.registerParser(DateRange.class, JsonOpenbackDate.class, JsonOpenbackDate::fromDate);
        binder.registerParser(DeviceDecisionsSignal.class, JsonOpenbackDeviceDecisionsSignal.class, JsonOpenbackDeviceDecisionsSignal::toModel);
        binder.registerParser(OpenbackExpiration.class, JsonOpenbackExpiration.class, JsonOpenbackExpiration::toModel);
        binder.registerParser(OpenbackHeadphonesSignal.class, JsonOpenbackHeadphoneSignal.class, JsonOpenbackHeadphoneSignal::toModel);
        binder.registerParser(OpenbackLimits.class, JsonOpenbackLimits.class, JsonOpenbackLimits::toModel);
        binder.registerParser(OpenbackMessage.class, JsonOpenbackMessage.class, JsonOpenbackMessage::toModel);
        binder.registerParser(OpenbackRingerVolumeSignal.class, JsonOpenbackRingerVolumeSignal.class, JsonOpenbackRingerVolumeSignal::toModel);
        binder.registerParser(OpenbackSignals.class, JsonOpenbackSignals.class, JsonOpenbackSignals::toModel);
        binder.registerParser(OpenbackUnlockSignal.class, JsonOpenbackUnlockSignal.class, JsonOpenbackUnlockSignal::fromSignal);
    }
}
