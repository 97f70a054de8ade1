/*
 * Carries a single-choice sheet's configuration as a Parcelable. writeToParcel writes the header,
 * titles, values and chosen value in that order, and CREATOR rebuilds a Configuration through the
 * private Parcel constructor, which reads them back in the same order.
 */
package com.twitter.app.safety.mutedkeywords.composer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The single-choice sheet's content: {@link CheckboxListChoiceFragment} reads its configuration from
 * its arguments.
 */
public final class CheckboxListChoiceView {

    private CheckboxListChoiceView() {
    }

    /** The sheet's header, the rows' titles with the value of each (paired by index) and the value now chosen. */
    public static final class Configuration implements Parcelable {
        public final String header;
        public final List<String> titles;
        public final List<Object> values;
        public final Object selectedValue;

        public Configuration(String header, List<String> titles, List<Object> values, Object selectedValue) {
            this.header = header;
            this.titles = titles;
            this.values = values;
            this.selectedValue = selectedValue;
        }

        /**
         * Reads must follow writeToParcel's order exactly; swapping any two would shift every
         * later field. The class loader lets readList and readValue rebuild value classes that
         * Parcel cannot name on its own.
         */
        private Configuration(Parcel in) {
            ClassLoader loader = Configuration.class.getClassLoader();
            this.header = in.readString();
            this.titles = in.createStringArrayList();
            this.values = new ArrayList<>();
            in.readList(this.values, loader);
            this.selectedValue = in.readValue(loader);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(header);
            dest.writeStringList(titles);
            // Each value, like selectedValue, must be a type that Parcel.writeValue accepts, or
            // writing throws.
            dest.writeList(values);
            dest.writeValue(selectedValue);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
            @Override
            public Configuration createFromParcel(Parcel in) {
                return new Configuration(in);
            }

            @Override
            public Configuration[] newArray(int size) {
                return new Configuration[size];
            }
        };
    }
}
