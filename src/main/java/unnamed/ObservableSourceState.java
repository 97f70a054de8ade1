/*
 * Holds cached list items per Source (DEFAULT and SEARCH) with the location and time of the last
 * default load, a muted flag and Settings, and notifies registered DataSetObservers when sources
 * or settings change. shouldRefresh and isRefreshNeeded decide whether data must be reloaded from
 * emptiness, distance moved, age and the muted flag. The nested Serializer writes and reads the
 * five fields in one fixed order, and both sides must keep that order. setEnabled changes muted
 * without notifying observers.
 */
package unnamed;

import android.database.DataSetObserver;
import android.database.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ObservableSourceState extends Observable<DataSetObserver> {

    public static final Serializer2<ObservableSourceState> SERIALIZER = new Serializer();

    /**
     * The copy constructor copies this map into a new HashMap, but the ItemBundle values
     * themselves are shared between copies.
     */
    private final Map<Source, ItemBundle> sources;

    private GeoLocation location;
    private Settings settings;
    /**
     * Set from Clock3.now() by setDefaultSource and zeroed by reset; isRefreshNeeded compares its
     * age against 300000.
     */
    private long timestamp;
    /**
     * Set by setEnabled; while true, isRefreshNeeded returns false whatever the location or age.
     */
    private boolean muted;

    public ObservableSourceState() {
        this.sources = new HashMap<>();
        this.settings = Settings.defaults();
    }
    /**
     * Used only by Serializer.read, which passes in the deserialized map directly without copying
     * it.
     */
    private ObservableSourceState(Map<Source, ItemBundle> sources, long timestamp, GeoLocation location, boolean muted, Settings settings) {
        this.sources = sources;
        this.timestamp = timestamp;
        this.location = location;
        this.muted = muted;
        this.settings = settings;
    }
    /**
     * The new instance starts with its own empty observer list; observers registered on the source
     * are not carried over.
     */
    public ObservableSourceState(ObservableSourceState source) {
        this.sources = new HashMap<>(source.sources);
        this.timestamp = source.timestamp;
        this.location = source.location;
        this.muted = source.muted;
        this.settings = source.settings;
    }

    /**
     * These static accessors give the nested Serializer access to the private fields when writing.
     */
    static GeoLocation getLastLocation(ObservableSourceState state) {
        return state.location;
    }

    static Settings getConfig(ObservableSourceState state) {
        return state.settings;
    }

    static boolean isMutedOf(ObservableSourceState state) {
        return state.muted;
    }

    static long getTimestamp(ObservableSourceState state) {
        return state.timestamp;
    }

    static Map getSources(ObservableSourceState state) {
        return state.sources;
    }

    /**
     * True when no location is given, the default bundle is absent or empty, no location is
     * stored, or the stored one is more than 30 distance units away; with a non-empty bundle, 20
     * away gives false and 45 gives true.
     */
    private boolean shouldRefresh(GeoLocation geoLocation) {
        ItemBundle itemBundle = sources.get(Source.DEFAULT);
        return geoLocation == null || itemBundle == null || itemBundle.getItems().isEmpty() ||
                !(location != null && !(location.distanceTo(geoLocation) > 30.0f));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ObservableSourceState observableSourceState = (ObservableSourceState) obj;
        // Registered observers take no part in equality; only the five state fields are compared.
        return this.timestamp == observableSourceState.timestamp &&
                this.muted == observableSourceState.muted &&
                this.sources.equals(observableSourceState.sources) &&
                ObjectUtils.equal(this.location, observableSourceState.location) &&
                this.settings.equals(observableSourceState.settings);
    }

    public void notifyChanged() {
        // Each observer's onChanged runs synchronously on the thread that made the change.
        for (DataSetObserver dataSetObserver : mObservers) {
            dataSetObserver.onChanged();
        }
    }
    public GeoLocation getLocation() {
        return this.location;
    }

    public Settings getSettings() {
        return this.settings;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields equals compares, so equal states produce equal hashes.
        return (((((this.sources.hashCode() * 31) + ObjectUtils.hashLong(this.timestamp))
                * 31) + ObjectUtils.hashObject(this.location)) * 31 + (this.muted ? 1 : 0)) * 31 +
                this.settings.hashCode();
    }
    public ItemBundle getSource(Source source) {
        return this.sources.get(source);
    }

    /**
     * Checks the default list first and falls back to the search list, so the same index can refer
     * to either list: default position 3 gives 3, and an item absent there but at search position
     * 1 gives 1; -1 if found in neither.
     */
    public int findIndex(ListItem listItem) {
        if (this.sources.containsKey(Source.DEFAULT)) {
            int indexOf = this.sources.get(Source.DEFAULT).getItems().indexOf(listItem);
            if (indexOf >= 0) {
                return indexOf;
            }
        }
        return this.sources.containsKey(Source.SEARCH) ? this.sources.get(Source.SEARCH).getItems().indexOf(listItem) : -1;
    }
    public String getPlacement(ListItem listItem) {
        int indexOf = this.sources.containsKey(Source.DEFAULT) ? this.sources.get(Source.DEFAULT).getItems().indexOf(listItem) : -1;
        // Only the first 25 default positions (0 to 24) count as "default"; an item at default
        // index 30 falls through and is reported as "search".
        if (indexOf >= 0 && indexOf < 25) {
            return "default";
        }
        return (indexOf < 0 && (!this.sources.containsKey(Source.SEARCH) || !this.sources.get(Source.SEARCH).getItems().contains(listItem))) ? "unknown" : "search";
    }

    public void reset() {
        this.timestamp = 0;
        this.location = null;
        this.muted = false;
        // The map is cleared in place, so copies made earlier through the copy constructor keep
        // their own entries; observers are notified once after every field is reset.
        this.sources.clear();
        this.settings = Settings.defaults();
        notifyChanged();
    }

    public ObservableSourceState setDefaultSource(GeoLocation geoLocation, ItemBundle itemBundle) {
        // The time and location recorded here are what isRefreshNeeded and shouldRefresh later
        // measure against.
        this.timestamp = Clock3.now();
        this.location = geoLocation;
        this.sources.put(Source.DEFAULT, itemBundle);
        notifyChanged();
        return this;
    }

    public ObservableSourceState setConfig(Settings settings) {
        this.settings = settings;
        notifyChanged();
        return this;
    }

    public ObservableSourceState setEnabled(boolean muted) {
        // Unlike the other setters, this does not call notifyChanged.
        this.muted = muted;
        return this;
    }

    public ObservableSourceState setSearchSource(ItemBundle itemBundle) {
        this.sources.put(Source.SEARCH, itemBundle);
        notifyChanged();
        return this;
    }

    public boolean canUseLocation(GeoLocation geoLocation) {
        return shouldRefresh(geoLocation);
    }

    public boolean isRefreshNeeded(GeoLocation geoLocation) {
        // Age check example: timestamp 1,000,000 and now 1,300,001 gives 300,001, which exceeds
        // 300000 and forces a refresh even if the location is unchanged.
        return !this.muted && (shouldRefresh(geoLocation) || Clock3.now() - this.timestamp > 300000);
    }

    public enum Source {
        DEFAULT,
        SEARCH
    }

    private static final class Serializer extends ObjectSerializer2<ObservableSourceState> {
        private Serializer() {
        }

        @Override
        protected ObservableSourceState read(Input input, int n) throws IOException, ClassNotFoundException {
            // Java evaluates arguments left to right, so the reads happen in the written order:
            // map, timestamp, location, muted, settings. The int parameter is not used.
            return new ObservableSourceState(input.readObject(CollectionSerializers.mapSerializer(
                    DisplayTypeSerializer.forClass(ObservableSourceState.Source.class), ItemBundle.CODEC)),
                    input.readLong(), input.readObject(GeoLocation.SERIALIZER),
                    input.readBoolean(), input.readObject(Settings.SERIALIZER));
        }

        @Override
        protected void write(Output output, ObservableSourceState oss) throws IOException {
            // Field order here is the format itself; changing it requires the same change in read.
            output.writeObject(ObservableSourceState.getSources(oss), CollectionSerializers.mapSerializer(
                    DisplayTypeSerializer.forClass(ObservableSourceState.Source.class), ItemBundle.CODEC
            ));
            output.writeLong(ObservableSourceState.getTimestamp(oss));
            output.writeObject(ObservableSourceState.getLastLocation(oss), GeoLocation.SERIALIZER);
            output.writeBoolean(ObservableSourceState.isMutedOf(oss));
            output.writeObject(ObservableSourceState.getConfig(oss), Settings.SERIALIZER);
        }
    }
}
