/*
 * Keeps developer flags of two kinds, booleans and floats, in the "com.torvonex.aerodevs"
 * preferences file and in two static maps that callers query through AeroDev, AeroDevF and the
 * IsContain helpers. AeroDevStart, through loadHashMapsFromSharedPreferences, copies the stored
 * entries into the maps. The Activity hosts a preference fragment whose rows open dialogs to
 * create, list, edit and delete entries. New entries go to both the preferences and the maps.
 * Edits and deletes touch only the preferences, so the maps reflect them only after another load.
 * The save dialog offers to exit the process for that reason.
 */
package com.torvonex.aerodevoptionsimporter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.torvonex.AeroWitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseFragmentScreenActivity;

public class AeroDevOptionsImporter extends BaseFragmentScreenActivity {

    /**
     * Boolean flags by key. This static state is filled by loadHashMapsFromSharedPreferences and
     * the create dialog, and read by AeroDev and AeroDevIsContain.
     */
    public static Map<String, Boolean> aeroWitterFeatureB = new HashMap<>();
    /**
     * Float flags by key, filled and read the same way as the boolean map, through AeroDevF and
     * AeroDevIsContainF.
     */
    public static Map<String, Float> aeroWitterFeatureF = new HashMap<>();

    /**
     * Plain widening: every float is exactly representable as a double, so nothing is lost.
     */
    public static double floatToDoubleValue(float degerOndalik) {
        return degerOndalik;
    }

    /**
     * Math.round(float) rounds half up, so 2.5 gives 3 and -2.5 gives -2. NaN gives 0, and values
     * beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static int floatToInt(float degerOndalik) {
        int yuvarlanmisDeger = 1;
        try {
            yuvarlanmisDeger = Math.round(degerOndalik);
        } catch (Exception e) {
        }
        return yuvarlanmisDeger;
    }

    /**
     * Math.round(float) returns an int that is then widened to long, so results still stay within
     * int range. For example, 7.6 gives 8.
     */
    public static long floatToLongValue(float degerOndalik) {
        long yuvarlanmisDeger = 1;
        try {
            yuvarlanmisDeger = Math.round(degerOndalik);
        } catch (Exception e) {
        }
        return yuvarlanmisDeger;
    }

    /**
     * An exact key wins first. Failing that, it returns the value of the first stored key that
     * contains key as a substring, in HashMap iteration order, so with several matches the pick
     * depends on that order. With only "feature_dark_v2"=true stored, AeroDev("dark") returns
     * true. It returns false when nothing matches. A null key finds no exact entry, and
     * contains(null) then throws a NullPointerException, which is caught, so the result is false.
     */
    public static boolean AeroDev(String key) {
        boolean value = false;
        try {
            String key2;
            boolean value2;
            if (aeroWitterFeatureB != null) {
                Boolean exact = aeroWitterFeatureB.get(key);
                if (exact != null) {
                    return exact;
                }
                for (Map.Entry<String, Boolean> entry : aeroWitterFeatureB.entrySet()) {
                    key2 = entry.getKey();
                    value2 = entry.getValue();
                    if (key2 != null && key2.contains(key)) {
                        return value2;
                    }
                }
            } else {
                Log.d("CheckAndroidEnabledFKU", "aeroWitterFeatureB is null");
            }
        } catch (NullPointerException e) {
            Log.e("AeroDev", "NullPointerException occurred: " + e.getMessage());
        } catch (Exception e) {
            Log.e("AeroDev", "An unexpected error occurred: " + e.getMessage());
        }
        return value;
    }

    /**
     * Same lookup as AeroDev, for floats, with 0.0f when nothing matches. An exact hit returns at
     * once. A substring hit breaks out of the loop and passes through the final check below.
     */
    public static float AeroDevF(String key) {
        float value = 0.0f;
        try {
            String key2;
            float value2;
            if (aeroWitterFeatureF != null) {
                Float exact = aeroWitterFeatureF.get(key);
                if (exact != null) {
                    return exact;
                }
                for (Map.Entry<String, Float> entry : aeroWitterFeatureF.entrySet()) {
                    key2 = entry.getKey();
                    value2 = entry.getValue();
                    if (key2 != null && key2.contains(key)) {
                        value = value2;
                        break;
                    }
                }
            } else {
                Log.d("AeroDevF", "aeroWitterFeatureF is null");
            }
        } catch (NullPointerException e) {
            Log.e("AeroDevF", "NullPointerException occurred: " + e.getMessage());
        } catch (Exception e) {
            Log.e("AeroDevF", "An unexpected error occurred: " + e.getMessage());
        }
        // The check tests the value, not whether a match was found, so a matched key whose stored
        // value is 0.0 is also logged here.
        if (value == 0.0f) {
            Log.d("AeroDevF", "Key not found: " + key);
        }
        return value;
    }

    /**
     * True when any boolean key contains key as a substring. An exact key also contains itself, so
     * no separate get is needed. An empty key matches whenever the map has any entry.
     */
    public static boolean AeroDevIsContain(String key) {
        try {
            String key2;
            if (aeroWitterFeatureB != null) {
                for (Map.Entry<String, Boolean> entry : aeroWitterFeatureB.entrySet()) {
                    key2 = entry.getKey();
                    if (key2 != null && key2.contains(key)) {
                        return true;
                    }
                }
            }
        } catch (NullPointerException e) {
            Log.e("AeroDevIsContain", "NullPointerException occurred: " + e.getMessage());
        } catch (Exception e) {
            Log.e("AeroDevIsContain", "An unexpected error occurred: " + e.getMessage());
        }
        return false;
    }

    /**
     * Float counterpart of AeroDevIsContain. The log line runs only on the false path, since a
     * match returns earlier.
     */
    public static boolean AeroDevIsContainF(String key) {
        try {
            String key2;
            if (aeroWitterFeatureF != null) {
                for (Map.Entry<String, Float> entry : aeroWitterFeatureF.entrySet()) {
                    key2 = entry.getKey();
                    if (key2 != null && key2.contains(key)) {
                        return true;
                    }
                }
            }
        } catch (NullPointerException e) {
            Log.e("AeroDevIsContainF", "NullPointerException occurred: " + e.getMessage());
        } catch (Exception e) {
            Log.e("AeroDevIsContainF", "An unexpected error occurred: " + e.getMessage());
        }
        Log.d("AeroDevIsContainF", "Key not found: " + key);
        return false;
    }

    /**
     * Copies every Boolean and Float entry into the matching static map and ignores other stored
     * types. Each put overwrites a key's earlier value, but nothing is removed, so keys deleted
     * from the file stay in the maps while the process lives.
     */
    public static void loadHashMapsFromSharedPreferences(Context context, SharedPreferences sharedPreferences) {
        Map<String, ?> allEntries = sharedPreferences.getAll();

        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            if (value instanceof Boolean) {
                aeroWitterFeatureB.put(key, (Boolean) value);
            } else if (value instanceof Float) {
                aeroWitterFeatureF.put(key, (Float) value);
            }
        }
    }

    /**
     * Assigned in onCreate, and only when the toolbar view is found. The create dialog's OK
     * handler writes through it.
     */
    private SharedPreferences sharedPreferences;
    Toolbar mAeroNewToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AeroWitter.getLayoutID("aeroinsta_devoptions"));

        Toolbar toolbar;
        // The toolbar, this.sharedPreferences and the preference fragment are all set up only
        // inside this branch. Without that view the screen shows no preference rows.
        if ((toolbar = findViewById(AeroWitter.getID("mAeroNewToolbar"))) != null) {
            mAeroNewToolbar = toolbar;
            P().setSupportActionBar(mAeroNewToolbar);
            mAeroNewToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            sharedPreferences = getSharedPreferences("com.torvonex.aerodevs", 0);
            // The fragment is placed into the container view found by this id. Its rows call back
            // into this Activity's dialog methods.
            getFragmentManager().beginTransaction().replace(AeroWitter.getID("AeroDevsImporterFragment"), new AeroDevsImporterFragmentClass()).commit();
        }
        AeroWitter.setStatusNavBar(this);
    }

    /**
     * finishAffinity closes this task's activities, and System.exit then ends the process. The
     * static maps therefore start empty in the next process.
     */
    private void restartApplication() {
        finishAffinity();
        System.exit(0);
    }

    /**
     * Asks before restarting. The negative button only dismisses, so storage and maps stay as they
     * are.
     */
    private void aeroDevsSwitchKaydet() {
        new AlertDialog.Builder(this)
                .setMessage(AeroWitter.getString("AeroWitterDevOptionsImporter_35"))
                .setPositiveButton(AeroWitter.getString("AeroWitterDevOptionsImporter_36"), (dialog, which) -> restartApplication())
                .setNegativeButton(AeroWitter.getString("AeroWitterDevOptionsImporter_37"), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Uses the given context rather than this Activity, so it can fill the static maps without the
     * screen being shown. Any exception is logged instead of thrown.
     */
    public void AeroDevStart(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.torvonex.aerodevs", 0);

            if (sharedPreferences != null) {
                loadHashMapsFromSharedPreferences(context, sharedPreferences);
            } else {
                Log.e("AeroDevStart", "SharedPreferences is null");
            }
        } catch (Exception e) {
            Log.e("AeroDevStart", "Error in AeroDevStart: " + e.getMessage(), e);
        }
    }

    /**
     * Lists every stored entry as "key : value", or shows a message when the file is empty.
     * Tapping a row recovers the key and value text from the row string. "true" or "false" opens
     * the boolean editor, and any other value is parsed as a float, which assumes the file holds
     * only the two types this screen writes.
     */
    public void aeroDevsSwitchGoruntule() {
        SharedPreferences sharedPreferences = getSharedPreferences("com.torvonex.aerodevs", 0);
        Map<String, ?> allEntries = sharedPreferences.getAll();

        List<String> keys = new ArrayList<>(allEntries.keySet()); // Anahtarları alın ve yeni bir listede saklayın

        // Liste için "anahtar : değer" satırlarını oluşturun
        List<String> displayList = new ArrayList<>();
        for (String key : keys) {
            String value = allEntries.get(key).toString();
            displayList.add(key + " : " + value);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AeroWitter.getString("AeroWitterDevOptionsImporter_13"));

        // Kayıt yoksa, uygun bir mesajı gösterin
        if (allEntries.isEmpty()) {
            builder.setMessage(AeroWitter.getString("AeroWitterDevOptionsImporter_14"));
        } else {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, displayList);
            ListView listView = new ListView(this);
            listView.setAdapter(adapter);

            // Kullanıcı bir öğeyi tıkladığında değeri düzenleme işlemini başlatın
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // Seçilen öğenin anahtarını alın
                String selectedItem = adapter.getItem(position);
                // lastIndexOf is used because the value text never contains " : ", while a key
                // might. For "x : y : 2.0" the key is "x : y" and the value starts 3 characters
                // after the separator, which gives "2.0".
                int separatorIndex = selectedItem.lastIndexOf(" : ");
                String selectedKey = selectedItem.substring(0, separatorIndex);
                String selectedValue = selectedItem.substring(separatorIndex + 3);

                // Seçilen değerin "true" mı yoksa "false" mı olduğunu kontrol edin
                if (selectedValue.equals("true") || selectedValue.equals("false")) {
                    // true veya false değerini temsil ediyorsa, Boolean değerini düzenleme dialogunu açın
                    showBooleanEditDialog(selectedKey, Boolean.parseBoolean(selectedValue));
                } else {
                    // Değer bir float değerini temsil ediyorsa, float değerini düzenleme dialogunu açın
                    float floatValue = Float.parseFloat(selectedValue);
                    showFloatEditDialog(selectedKey, floatValue);
                }
            });

            builder.setView(listView);
        }
        builder.setPositiveButton(AeroWitter.getString("AeroWitterDevOptionsImporter_15"), (dialog, which) -> dialog.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The create dialog has a key field, two type checkboxes, a true/false radio group for
     * booleans and a text field for floats. The radio group and the text field start hidden until
     * a type is chosen.
     */
    public void aeroDevsSwitchOlustur() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AeroWitter.getString("AeroWitterDevOptionsImporter_29"));

        // İçerik düzenleyici olarak bir LinearLayout oluşturun
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText keyEditText = new EditText(this);
        keyEditText.setHint(AeroWitter.getString("AeroWitterDevOptionsImporter_30")); // Başlık
        layout.addView(keyEditText);

        final CheckBox keyBooleanF = new CheckBox(this);
        keyBooleanF.setText(AeroWitter.getString("AeroWitterDevOptionsImporter_31")); // Boolean
        layout.addView(keyBooleanF);

        final CheckBox keyFloatB = new CheckBox(this);
        keyFloatB.setText(AeroWitter.getString("AeroWitterDevOptionsImporter_32")); //Float
        layout.addView(keyFloatB);

        // Boolean değer için seçenekleri ekleyin
        final RadioGroup booleanRadioGroup = new RadioGroup(this);
        RadioButton trueRadioButton = new RadioButton(this);
        trueRadioButton.setText(AeroWitter.getString("AeroWitterDevOptionsImporter_33")); // BoolTrue
        booleanRadioGroup.addView(trueRadioButton);

        RadioButton falseRadioButton = new RadioButton(this);
        falseRadioButton.setText(AeroWitter.getString("AeroWitterDevOptionsImporter_34")); // BoolFalse
        booleanRadioGroup.addView(falseRadioButton);

        layout.addView(booleanRadioGroup);
        booleanRadioGroup.setVisibility(View.GONE);

        // Float değer için bir EditText oluşturun
        final EditText valueEditText = new EditText(this);
        valueEditText.setHint(AeroWitter.getString("AeroWitterDevOptionsImporter_27")); //FloatHint
        valueEditText.setVisibility(View.GONE);
        layout.addView(valueEditText);

        // Checking one type unchecks and disables the other and shows only its own input.
        // Unchecking re-enables the other, so at most one type is ever checked.
        keyBooleanF.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                booleanRadioGroup.setVisibility(View.VISIBLE);
                keyFloatB.setChecked(false);
                keyFloatB.setEnabled(false);
                valueEditText.setVisibility(View.GONE);
            } else {
                booleanRadioGroup.setVisibility(View.GONE);
                keyFloatB.setEnabled(true);
            }
        });

        keyFloatB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                booleanRadioGroup.setVisibility(View.GONE);
                keyBooleanF.setChecked(false);
                keyBooleanF.setEnabled(false);
                valueEditText.setVisibility(View.VISIBLE);
            } else {
                keyBooleanF.setEnabled(true);
                valueEditText.setVisibility(View.GONE);
            }
        });

        builder.setView(layout);
        // Validation runs in this order: a type, then a non-empty key, then a radio choice or
        // valid float text. Each failure shows a toast and returns before apply, so nothing is
        // persisted, although the AlertDialog still closes on its button. On success the value
        // goes to both the static map and the editor. A key that already exists is overwritten.
        builder.setPositiveButton(AeroWitter.getString("AeroWitterDevOptionsImporter_15"), (dialog, which) -> {
            // Düzenlenen anahtarları ve türlerini al
            String key = keyEditText.getText().toString();
            boolean booleanString = keyBooleanF.isChecked();
            boolean floatString = keyFloatB.isChecked();

            // Değişiklikleri preferences'a yaz
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (!booleanString && !floatString) {
                // Hiçbir checkbox işaretli değil, uyarı mesajı göster
                Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_6"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (key.isEmpty()) {
                Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_7"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (booleanString) {
                // Boolean değer seçildi, seçeneklerden hangisinin işaretli olduğunu kontrol et
                if (trueRadioButton.isChecked()) {
                    // Boolean değer true olarak seçildi
                    editor.putBoolean(key, true);
                    aeroWitterFeatureB.put(key, true);
                    Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_8"), Toast.LENGTH_SHORT).show();
                } else if (falseRadioButton.isChecked()) {
                    // Boolean değer false olarak seçildi
                    editor.putBoolean(key, false);
                    aeroWitterFeatureB.put(key, false);
                    Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_8"), Toast.LENGTH_SHORT).show();
                } else {
                    // Hiçbir seçenek işaretli değil, uyarı mesajı göster
                    Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_9"), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (floatString) {
                // Float değer seçildi, EditText'ten float değerini al
                String floatValueString = valueEditText.getText().toString().trim();

                if (floatValueString.isEmpty()) {
                    Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_10"), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Ondalık sayı veya tam sayı olup olmadığını kontrol et
                if (floatValueString.matches("-?\\d*\\.?\\d+")) {
                    // Ondalık sayı veya tam sayı formatında!
                    float floatValue = Float.parseFloat(floatValueString);
                    editor.putFloat(key, floatValue);
                    aeroWitterFeatureF.put(key, floatValue);
                    Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_11"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_12"), Toast.LENGTH_SHORT).show();
                    return; // Ondalık sayı veya tam sayı değilse işlemi burada durdur
                }
            }
            // Commits the preference asynchronously. The in-memory map was already updated above.
            editor.apply();
        });
        builder.setNegativeButton(AeroWitter.getString("AeroWitterDevOptionsImporter_22"), (dialog, which) -> dialog.dismiss());

        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Preference screen from the XML resource. Each of its three rows opens the create, list or
     * save dialog on the host Activity. The casts assume the host is AeroDevOptionsImporter.
     */
    public static class AeroDevsImporterFragmentClass extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(AeroWitter.getXml("aeroinsta_devoptions"));
            Preference deleteSwitchPreference = findPreference("AeroDevsSwitchOlustur");
            if (deleteSwitchPreference != null) {
                deleteSwitchPreference.setOnPreferenceClickListener((clickedPreference) -> {
                    // getActivity returns null when the fragment is detached, and the check skips
                    // the call then. The listener returns true, which marks the click as handled.
                    AeroDevOptionsImporter settingsActivity = (AeroDevOptionsImporter) getActivity();
                    if (settingsActivity != null) {
                        settingsActivity.aeroDevsSwitchOlustur();
                    }
                    return true;
                });
            }
            Preference devswitchMapshowPreference = findPreference("AeroDevsSwitchGoruntule");
            if (devswitchMapshowPreference != null) {
                devswitchMapshowPreference.setOnPreferenceClickListener((clickedPreference) -> {
                    AeroDevOptionsImporter settingsActivity = (AeroDevOptionsImporter) getActivity();
                    if (settingsActivity != null) {
                        settingsActivity.aeroDevsSwitchGoruntule();
                    }
                    return true;
                });
            }
            Preference devswitchsaveandrestartPreference = findPreference("AeroDevsSwitchKaydet");
            if (devswitchsaveandrestartPreference != null) {
                devswitchsaveandrestartPreference.setOnPreferenceClickListener((clickedPreference) -> {
                    AeroDevOptionsImporter settingsActivity = (AeroDevOptionsImporter) getActivity();
                    if (settingsActivity != null) {
                        settingsActivity.aeroDevsSwitchKaydet();
                    }
                    return true;
                });
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Replaces the default list layout. onViewCreated then looks up android.R.id.list in
            // it, so this layout must contain a ListView with that id.
            return inflater.inflate(AeroWitter.getLayoutID("aerowitter_listelenme"), container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ListView lv = view.findViewById(android.R.id.list);
            // A null divider removes the separator lines between preference rows.
            lv.setDivider(null);
        }
    }

    /**
     * Edits one stored boolean. The key field is disabled, and the radio group mirrors its choice
     * into a non-editable text field that OK parses. Saving, cancelling and deleting change only
     * the preferences file, not aeroWitterFeatureB.
     */
    public void showBooleanEditDialog(String key, boolean booleanValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AeroWitter.getString("AeroWitterDevOptionsImporter_16"));

        // İçerik düzenleyici olarak bir LinearLayout oluşturun
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText keyEditText = new EditText(this);
        keyEditText.setHint(AeroWitter.getString("AeroWitterDevOptionsImporter_17")); // Başlık
        keyEditText.setText(key);
        keyEditText.setEnabled(false); // Başlık düzenleyiciyi devre dışı bırak
        layout.addView(keyEditText);

        final EditText valueEditText = new EditText(this);
        valueEditText.setHint(AeroWitter.getString("AeroWitterDevOptionsImporter_18")); // Boolean
        valueEditText.setInputType(InputType.TYPE_NULL); // Düzenlenemez yap
        valueEditText.setText(String.valueOf(booleanValue)); // Başlangıçta seçili olanı göster
        layout.addView(valueEditText);

        // Boolean değer için seçenekleri ekleyin
        final RadioGroup booleanRadioGroup = new RadioGroup(this);
        RadioButton trueRadioButton = new RadioButton(this);
        trueRadioButton.setText(AeroWitter.getString("AeroWitterDevOptionsImporter_19")); // BoolTrue
        booleanRadioGroup.addView(trueRadioButton);

        RadioButton falseRadioButton = new RadioButton(this);
        falseRadioButton.setText(AeroWitter.getString("AeroWitterDevOptionsImporter_20")); // BoolFalse
        booleanRadioGroup.addView(falseRadioButton);

        layout.addView(booleanRadioGroup);

        // Registered before the initial setChecked below, so that call also runs the listener. The
        // field already holds the same text from the setText above.
        booleanRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == trueRadioButton.getId()) {
                valueEditText.setText("true");
            } else if (checkedId == falseRadioButton.getId()) {
                valueEditText.setText("false");
            }
        });

        // Başlangıçta seçili olanı işaretle
        if (booleanValue) {
            trueRadioButton.setChecked(true);
        } else {
            falseRadioButton.setChecked(true);
        }
        builder.setView(layout);

        // Dialog onaylandığında
        builder.setPositiveButton(AeroWitter.getString("AeroWitterDevOptionsImporter_15"), (dialog, which) -> {
            String inputValue = valueEditText.getText().toString();

            if (!TextUtils.isEmpty(inputValue)) {
                // Kullanıcı bir değer girdi, işleme devam et
                Boolean editedBooleanValue = Boolean.parseBoolean(inputValue);

                // Yeni değeri SharedPreferences'e kaydet
                SharedPreferences.Editor editor = getSharedPreferences("com.torvonex.aerodevs", 0).edit();
                editor.putBoolean(key, editedBooleanValue);
                editor.apply();
                Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_1"), Toast.LENGTH_SHORT).show();
            } else {
                // Kullanıcı bir değer girmedi, toast mesajı göster
                Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_2"), Toast.LENGTH_SHORT).show();
            }

            dialog.dismiss();
        });

        builder.setNegativeButton(AeroWitter.getString("AeroWitterDevOptionsImporter_22"), (dialog, which) -> {
            // "Cancel" butonuna tıklandığında işlemi iptal et
            Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_3"), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        // Delete asks for confirmation in a second dialog. On yes the key is removed from the file
        // only, so the static map keeps its value until it is loaded again.
        builder.setNeutralButton(AeroWitter.getString("AeroWitterDevOptionsImporter_21"), (dialog, which) -> {
            // "Delete" butonuna tıklandığında silme işlemini onaylamak için kullanıcıyı uyar
            new AlertDialog.Builder(this)
                    .setTitle(AeroWitter.getString("AeroWitterDevOptionsImporter_23"))
                    .setMessage(AeroWitter.getString("AeroWitterDevOptionsImporter_24"))
                    .setPositiveButton(android.R.string.yes, (dialog1, which1) -> {
                        // Kullanıcı onayladıysa, key değeri ile ilişkili key'i sil
                        SharedPreferences.Editor editor = getSharedPreferences("com.torvonex.aerodevs", 0).edit();
                        editor.remove(key); // key burada sildiğiniz key'in adı olmalı
                        editor.apply();
                        Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_4"), Toast.LENGTH_SHORT).show();
                        dialog1.dismiss();
                        dialog.dismiss(); // Silme işlemi tamamlandığında diğer iletişim kutusunu da kapat
                    })
                    .setNegativeButton(android.R.string.no, null) // Kullanıcı onaylamadıysa hiçbir şey yapma
                    .show();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Float version of the edit dialog, with the same read-only key and the same Cancel and Delete
     * behaviour. The input type omits the signed flag, so the keyboard offers no minus sign here,
     * even though the create dialog accepts negative values.
     */
    public void showFloatEditDialog(String key, float floatValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AeroWitter.getString("AeroWitterDevOptionsImporter_25"));

        // İçerik düzenleyici olarak bir LinearLayout oluşturun
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText keyEditText = new EditText(this);
        keyEditText.setHint(AeroWitter.getString("AeroWitterDevOptionsImporter_26")); // Başlık
        keyEditText.setText(key); // Başlangıçta mevcut değeri göster
        keyEditText.setEnabled(false); // Başlık düzenleyiciyi devre dışı bırak
        layout.addView(keyEditText);

        final EditText valueEditText = new EditText(this);
        valueEditText.setHint(AeroWitter.getString("AeroWitterDevOptionsImporter_27")); // Float
        valueEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // Sadece sayısal girişe izin ver
        valueEditText.setText(String.valueOf(floatValue)); // Başlangıçta seçili olanı göster
        layout.addView(valueEditText);

        builder.setView(layout);

        // Dialog onaylandığında
        builder.setPositiveButton(AeroWitter.getString("AeroWitterDevOptionsImporter_15"), (dialog, which) -> {
            String inputValue = valueEditText.getText().toString();

            if (!TextUtils.isEmpty(inputValue)) {
                // Kullanıcı bir değer girdi, işleme devam et
                float editedFloatValue;
                try {
                    // Text that fails to parse, such as "1.2.3", shows a toast and returns without
                    // writing anything.
                    editedFloatValue = Float.parseFloat(inputValue);
                } catch (NumberFormatException e) {
                    Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_12"), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Yeni değeri SharedPreferences'e kaydet
                SharedPreferences.Editor editor = getSharedPreferences("com.torvonex.aerodevs", 0).edit();
                // Only the preferences file changes. aeroWitterFeatureF picks up the new value on
                // the next load.
                editor.putFloat(key, editedFloatValue);
                editor.apply();
                Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_1"), Toast.LENGTH_SHORT).show();
            } else {
                // Kullanıcı bir değer girmedi, toast mesajı göster
                Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_2"), Toast.LENGTH_SHORT).show();
            }

            dialog.dismiss();
        });

        builder.setNegativeButton(AeroWitter.getString("AeroWitterDevOptionsImporter_22"), (dialog, which) -> {
            // "Cancel" butonuna tıklandığında işlemi iptal et
            Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_3"), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });

        // Same confirm-then-remove flow as the boolean dialog, with its own message and toast. The
        // static float map is left as it is.
        builder.setNeutralButton(AeroWitter.getString("AeroWitterDevOptionsImporter_21"), (dialog, which) -> {
            // "Delete" butonuna tıklandığında silme işlemini onaylamak için kullanıcıyı uyar
            new AlertDialog.Builder(this)
                    .setTitle(AeroWitter.getString("AeroWitterDevOptionsImporter_23"))
                    .setMessage(AeroWitter.getString("AeroWitterDevOptionsImporter_28"))
                    .setPositiveButton(android.R.string.yes, (dialog1, which1) -> {
                        // Kullanıcı onayladıysa, key değeri ile ilişkili key'i sil
                        SharedPreferences.Editor editor = getSharedPreferences("com.torvonex.aerodevs", 0).edit();
                        editor.remove(key); // key burada sildiğiniz key'in adı olmalı
                        editor.apply();
                        Toast.makeText(this, AeroWitter.getString("AeroWitterDevOptionsImporter_5"), Toast.LENGTH_SHORT).show();
                        dialog1.dismiss();
                        dialog.dismiss(); // Silme işlemi tamamlandığında diğer iletişim kutusunu da kapat
                    })
                    .setNegativeButton(android.R.string.no, null) // Kullanıcı onaylamadıysa hiçbir şey yapma
                    .show();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
