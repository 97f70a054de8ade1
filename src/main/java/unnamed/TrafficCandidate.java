package unnamed;

import java.util.Map;

/**
 * One candidate of a traffic prediction: its name, the URL that measures it and the context
 * values sent with the measurement.
 */
public final class TrafficCandidate {

    public final String name;
    public final String measurementUrl;
    public final Map<String, String> context;

    public TrafficCandidate(String name, String measurementUrl, Map<String, String> context) {
        this.name = name;
        this.measurementUrl = measurementUrl;
        this.context = context;
    }

    /** Valid when it has a name and a measurement URL. */
    public boolean isValid() {
        return !StringUtilsKt.isNullOrEmpty(name) && !StringUtilsKt.isNullOrEmpty(measurementUrl);
    }
}
