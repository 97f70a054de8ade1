/*
 * Shows informational dialogs, link-opening dialogs and a database cleanup dialog, all started by
 * tapping this image view. Each instance registers itself as its own click listener in init.
 * onClick then picks a static helper by the view's String tag. Dialog text is looked up by key
 * through AeroWitter.getString, except the beta texts, which are written inline. The cleanup
 * helper deletes rows from a "timeline" table in the app's own databases whose file names match a
 * numeric pattern, then shows per-category counts. The locale helpers choose which strings or link
 * literals to use.
 */
package com.torvonex;

import android.content.Context;

/**
 * Acting as its own OnClickListener lets one view class serve several buttons. Each button's
 * behaviour is chosen only by the tag string set on the view, for example in a layout.
 */
public class AeroWitterImageDugme extends android.widget.ImageView implements android.view.View.OnClickListener{

    /**
     * Every constructor ends with init, so the click listener is attached whether the view is
     * built in code or inflated from XML, with or without a style.
     */
    public AeroWitterImageDugme(android.content.Context context) {
        super(context);
        init(context);
    }

    public AeroWitterImageDugme(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AeroWitterImageDugme(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument superclass constructor exists only from API 21, hence the annotation.
     * Calling this overload on an earlier API level would fail because that superclass constructor
     * is absent there.
     */
    @android.annotation.TargetApi(21)
    public AeroWitterImageDugme(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    // Uyarı Statik Metodları //
    public static void aeroGenelUyari(final android.content.Context con) {
        final android.app.AlertDialog.Builder aer = new android.app.AlertDialog.Builder(con);
        aer.setTitle(AeroWitter.getString("aero_implyt_uyari1_b"));
        aer.setMessage(AeroWitter.getString("aero_implyt_uyari1_t"));
        aer.setPositiveButton(android.R.string.ok, null);
        final android.app.AlertDialog aler = aer.create();
        // show needs the UI thread and a context that can host a window, so callers pass a context
        // such as an Activity.
        aler.show();
    }
    /**
     * Same as aeroGenelUyari but with the uyari3 key pair.
     */
    public static void aeroKisellestirmeUyari(final android.content.Context con) {
        final android.app.AlertDialog.Builder aer = new android.app.AlertDialog.Builder(con);
        aer.setTitle(AeroWitter.getString("aero_implyt_uyari3_b"));
        aer.setMessage(AeroWitter.getString("aero_implyt_uyari3_t"));
        aer.setPositiveButton(android.R.string.ok, null);
        final android.app.AlertDialog aler = aer.create();
        aler.show();
    }
    /**
     * Same shape, using the uyari4 key pair.
     */
    public static void aeroPremiumUyari(final android.content.Context con) {
        final android.app.AlertDialog.Builder aer = new android.app.AlertDialog.Builder(con);
        aer.setTitle(AeroWitter.getString("aero_implyt_uyari4_b"));
        aer.setMessage(AeroWitter.getString("aero_implyt_uyari4_t"));
        aer.setPositiveButton(android.R.string.ok, null);
        final android.app.AlertDialog aler = aer.create();
        aler.show();
    }
    /**
     * Uses the uyari2 key pair, so the key numbers do not follow the order of the helpers.
     */
    public static void aeroIndirmeUyari(final android.content.Context con) {
        final android.app.AlertDialog.Builder aer = new android.app.AlertDialog.Builder(con);
        aer.setTitle(AeroWitter.getString("aero_implyt_uyari2_b"));
        aer.setMessage(AeroWitter.getString("aero_implyt_uyari2_t"));
        aer.setPositiveButton(android.R.string.ok, null);
        final android.app.AlertDialog aler = aer.create();
        aler.show();
    }
    /* Dil Durumu */
    public static boolean aeroUyariDil_PT() {
        final String currentLanguage = java.util.Locale.getDefault().getLanguage();
        boolean pt = false;
        if (currentLanguage.startsWith("pt")) {
            pt = true;
        }
        return pt;
    }

    /**
     * Same test for the "es" language code; es_MX and es_ES both match.
     */
    public static boolean aeroUyariDil_ES() {
        final String currentLanguage = java.util.Locale.getDefault().getLanguage();
        boolean es = false;
        if (currentLanguage.startsWith("es")) {
            es = true;
        }
        return es;
    }

    /**
     * Same test for "tr". The link and beta-text helpers test this one first.
     */
    public static boolean aeroUyariDil_TR() {
        final String currentLanguage = java.util.Locale.getDefault().getLanguage();
        boolean tr = false;
        if (currentLanguage.startsWith("tr")) {
            tr = true;
        }
        return tr;
    }

    /**
     * Same test for "en". The helpers in this class do not call it, because English is their
     * fallback when no other language matches.
     */
    public static boolean aeroUyariDil_EN() {
        final String currentLanguage = java.util.Locale.getDefault().getLanguage();
        boolean en = false;
        if (currentLanguage.startsWith("en")) {
            en = true;
        }
        return en;
    }

    /*                                    Uzman Geliştiren Alanı                                      */
    public static void aeroInfo(final android.content.Context context) {
        try {
            final android.app.Dialog dialog = new android.app.Dialog(context);
            dialog.setContentView(AeroWitter.getLayoutID("aerowitter_customdialog"));
            android.widget.TextView aerotitle = dialog.findViewById(AeroWitter.getID("aerouzmantitle"));
            aerotitle.setText(AeroWitter.getString("AeroWitterDevOptionsImporter_45"));
            String uzmandata = AeroWitter.getString("AeroWitterDevOptionsImporter_46");

            android.widget.TextView tv = dialog.findViewById(AeroWitter.getID("aerouzmanmessage"));
            tv.setText(uzmandata);

            // The first button opens the link from aeroInfoLinks1 and then closes the dialog,
            // whether or not opening succeeded.
            android.widget.Button btn1 = dialog.findViewById(AeroWitter.getID("uzmandialogindir"));
            btn1.setText(AeroWitter.getString("AeroWitterDevOptionsImporter_48"));
            btn1.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        String url = aeroInfoLinks1();
                        openUrlInBrowser(url, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        android.widget.Toast.makeText(context, AeroWitter.getString("AeroWitterDevOptionsImporter_50"), android.widget.Toast.LENGTH_SHORT).show();
                    } finally {
                        dialog.dismiss();
                    }
                }
            });

            // The second button opens the aeroInfoLinks2 link but leaves the dialog open, so the
            // user can still press the other buttons afterwards.
            android.widget.Button btn2 = dialog.findViewById(AeroWitter.getID("uzmandialogbilgial"));
            btn2.setText(AeroWitter.getString("AeroWitterDevOptionsImporter_47"));
            btn2.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        String url = aeroInfoLinks2();
                        openUrlInBrowser(url, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        android.widget.Toast.makeText(context, AeroWitter.getString("AeroWitterDevOptionsImporter_50"), android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The third button only closes the dialog, and its label comes from the layout rather
            // than from code.
            android.widget.Button btn3 = dialog.findViewById(AeroWitter.getID("uzmandialogok"));
            btn3.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            android.widget.Toast.makeText(context, AeroWitter.getString("AeroWitterDevOptionsImporter_49"), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Chooses one of four encoded literals by locale, in the order TR, ES, PT, with the first
     * literal as the fallback. It returns whatever AeroWitter.R produces from that literal, which
     * is then opened as a URL. For example, with default locale es_ES the TR check is false and
     * the ES check is true, so the literal on the ES branch is passed to R.
     */
    public static String aeroInfoLinks1() {
        String dc = "aHR0cHM6Ly95b25sZW5kaXIud2hhdHNhZXJvLmNvbS9kaXJlY3QucGhwP2xpbms9YWVyb3dpdHRlcl9kZXZfZG93biZsYW5nPWVu";
        if (aeroUyariDil_TR()) {
            dc = "aHR0cHM6Ly95b25sZW5kaXIud2hhdHNhZXJvLmNvbS9kaXJlY3QucGhwP2xpbms9YWVyb3dpdHRlcl9kZXZfZG93biZsYW5nPXRy";
        } else if (aeroUyariDil_ES()) {
            dc = "aHR0cHM6Ly95b25sZW5kaXIud2hhdHNhZXJvLmNvbS9kaXJlY3QucGhwP2xpbms9YWVyb3dpdHRlcl9kZXZfZG93biZsYW5nPWVz";
        } else if (aeroUyariDil_PT()) {
            dc = "aHR0cHM6Ly95b25sZW5kaXIud2hhdHNhZXJvLmNvbS9kaXJlY3QucGhwP2xpbms9YWVyb3dpdHRlcl9kZXZfZG93biZsYW5nPXB0";
        }
        return AeroWitter.R(dc);
    }
    /**
     * Same selection order and fallback as aeroInfoLinks1, applied to its own set of four
     * literals.
     */
    public static String aeroInfoLinks2() {
        String dc = "aHR0cHM6Ly95b25sZW5kaXIud2hhdHNhZXJvLmNvbS9kaXJlY3QucGhwP2xpbms9YWVyb3dpdHRlcl9kZXZlbiZsYW5nPWVu";
        if (aeroUyariDil_TR()) {
            dc = "aHR0cHM6Ly95b25sZW5kaXIud2hhdHNhZXJvLmNvbS9kaXJlY3QucGhwP2xpbms9YWVyb3dpdHRlcl9kZXZ0ciZsYW5nPXRy";
        } else if (aeroUyariDil_ES()) {
            dc = "aHR0cHM6Ly95b25sZW5kaXIud2hhdHNhZXJvLmNvbS9kaXJlY3QucGhwP2xpbms9YWVyb3dpdHRlcl9kZXZlcyZsYW5nPWVz";
        } else if (aeroUyariDil_PT()) {
            dc = "aHR0cHM6Ly95b25sZW5kaXIud2hhdHNhZXJvLmNvbS9kaXJlY3QucGhwP2xpbms9YWVyb3dpdHRlcl9kZXZwdCZsYW5nPXB0";
        }
        return AeroWitter.R(dc);
    }

    /**
     * Opens the string with ACTION_VIEW. Uri.parse does not validate the string, so a malformed
     * value only shows up as a failure from startActivity.
     */
    private static void openUrlInBrowser(final String urlString, final android.content.Context context) {
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(urlString));
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
            // context such as an application context. Without it that call throws, and the generic
            // catch would show message 50.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
            android.widget.Toast.makeText(context, AeroWitter.getString("AeroWitterDevOptionsImporter_51"), android.widget.Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            android.widget.Toast.makeText(context, AeroWitter.getString("AeroWitterDevOptionsImporter_50"), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
    /*                                     Silme işlemleri                                          */
    public static void aeroDeleteFromDatabase(final android.content.Context context) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(AeroWitter.getString("AeroWitterDeleteDatabaseItem_14"));
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        // Each checkbox starts unchecked and gates one group of prefix deletes below. They are
        // final so the positive-button listener can read their state at the moment it is pressed.
        final android.widget.CheckBox promotedBox = new android.widget.CheckBox(context);
        promotedBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_3"));
        layout.addView(promotedBox);
        final android.widget.CheckBox whoToFollowBox = new android.widget.CheckBox(context);
        whoToFollowBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_4"));
        layout.addView(whoToFollowBox);
        final android.widget.CheckBox whoToSubscribeBox = new android.widget.CheckBox(context);
        whoToSubscribeBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_5"));
        layout.addView(whoToSubscribeBox);
        final android.widget.CheckBox tweetDetailBox = new android.widget.CheckBox(context);
        tweetDetailBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_6"));
        layout.addView(tweetDetailBox);
        final android.widget.CheckBox showMoreThreadsBox = new android.widget.CheckBox(context);
        showMoreThreadsBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_7"));
        layout.addView(showMoreThreadsBox);
        final android.widget.CheckBox pinnedTweetsBox = new android.widget.CheckBox(context);
        pinnedTweetsBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_8"));
        layout.addView(pinnedTweetsBox);
        final android.widget.CheckBox communityBox = new android.widget.CheckBox(context);
        communityBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_9"));
        layout.addView(communityBox);
        final android.widget.CheckBox homeConversationBox = new android.widget.CheckBox(context);
        homeConversationBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_10"));
        layout.addView(homeConversationBox);
        final android.widget.CheckBox semanticCoreBox = new android.widget.CheckBox(context);
        semanticCoreBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_11"));
        layout.addView(semanticCoreBox);
        final android.widget.CheckBox trendsBox = new android.widget.CheckBox(context);
        trendsBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_12"));
        layout.addView(trendsBox);
        final android.widget.CheckBox guideBox = new android.widget.CheckBox(context);
        guideBox.setText(AeroWitter.getString("AeroWitterDeleteDatabaseItem_13"));
        layout.addView(guideBox);
        builder.setView(layout);
        // The deletes run synchronously inside this click handler, after the confirmation dialog's
        // button is pressed.
        builder.setPositiveButton(AeroWitter.getString("AeroWitterDeleteDatabaseItem_33"), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                try {
                    // Only names like "123-456.db" or "123-456-7.db" pass. The $ anchor rejects
                    // companion files such as "123-456.db-journal", and names like "app.db" are
                    // rejected too.
                    java.util.regex.Pattern allowedPattern = java.util.regex.Pattern.compile("^\\d+-\\d+(-\\d+)?\\.db$");
                    // databaseList returns the names of this app's private database files. Totals
                    // and summary lines accumulate across every file that passes the pattern.
                    String[] databaseList = context.databaseList();
                    StringBuilder allDeletes = new StringBuilder();
                    int totalDeleteCount = 0;
                    for (String dbName : databaseList) {
                        if (allowedPattern.matcher(dbName).matches()) {
                            java.io.File dbFile = context.getDatabasePath(dbName);
                            // A listed file that is missing or unreadable gets a toast with its
                            // path and is skipped; the other files are still processed.
                            if (!dbFile.exists() || !dbFile.canRead()) {
                                android.widget.Toast.makeText(context, AeroWitter.getString("AeroWitterDeleteDatabaseItem_27") + dbFile.getAbsolutePath(), android.widget.Toast.LENGTH_SHORT).show();
                                continue;
                            }
                            // data starts as null so the catch can tell whether the open succeeded
                            // before closing it.
                            android.database.sqlite.SQLiteDatabase data = null;
                            try {
                                // If the file cannot be opened read-write, or the "timeline" table
                                // is missing, an exception jumps to the catch for this file only.
                                data = android.database.sqlite.SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
                                int delete;
                                // promotedBox
                                if (promotedBox.isChecked()) {
                                    // delete returns the number of rows removed. LIKE with a
                                    // trailing % matches entity_id by prefix, and SQLite's LIKE
                                    // ignores ASCII case by default. For example, if 4 rows start
                                    // with "promoted", totalDeleteCount grows by 4 and "4" plus
                                    // label 15 is appended.
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"promoted%"}); // reklamlar
                                    totalDeleteCount += delete;
                                    // Zero counts are not appended, so the summary lists only
                                    // categories that actually removed rows.
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_15") + "\n\n");
                                    }
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"superhero%"});
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_16") + "\n\n");
                                    }
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"rtb%"}); // reklamlar
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_29") + "\n\n");
                                    }
                                }
                                // whoToFollowBox
                                if (whoToFollowBox.isChecked()) {
                                    // The two spellings of this category share label 17. If both
                                    // remove rows, the summary shows two lines with the same
                                    // label.
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"who-to-follow%"}); // takip önerileri
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_17") + "\n\n");
                                    }
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"whoToFollow%"}); // takip önerileri
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_17") + "\n\n");
                                    }
                                }
                                // whoToSubscribeBox
                                if (whoToSubscribeBox.isChecked()) {
                                    // One prefix per category from here on, each with its own
                                    // label key (18 onward).
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"who-to-subscribe%"});
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_18") + "\n\n");
                                    }
                                }
                                // tweetDetailBox
                                if (tweetDetailBox.isChecked()) {
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"tweetdetailrelatedtweets%"}); // ilgili tweetler
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_19") + "\n\n");
                                    }
                                }
                                // showMoreThreadsBox
                                if (showMoreThreadsBox.isChecked()) {
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"cursor-showmorethreads%"});
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_20") + "\n\n");
                                    }
                                }
                                // pinnedTweetsBox
                                if (pinnedTweetsBox.isChecked()) {
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"pinned-tweets%"}); // sabitlenmis
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_21") + "\n\n");
                                    }
                                }
                                // communityBox
                                if (communityBox.isChecked()) {
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"community-to-join%"}); // topluluğa katıl
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_22") + "\n\n");
                                    }
                                }
                                // homeConversationBox
                                if (homeConversationBox.isChecked()) {
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"home-conversation%"});
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_23") + "\n\n");
                                    }
                                }
                                // semanticCoreBox
                                if (semanticCoreBox.isChecked()) {
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"semantic_core%"}); // anlambilim
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_24") + "\n\n");
                                    }
                                }
                                // trendsBox
                                if (trendsBox.isChecked()) {
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"trends%"}); // trendler
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_25") + "\n\n");
                                    }
                                }
                                // guideBox
                                if (guideBox.isChecked()) {
                                    // The capital G does not limit matching, since LIKE's case
                                    // folding also removes rows starting with "guide".
                                    delete = data.delete("timeline", "entity_id LIKE ?", new String[]{"Guide%"}); // rehber
                                    totalDeleteCount += delete;
                                    if (delete > 0) {
                                        allDeletes.append(delete);
                                        allDeletes.append(AeroWitter.getString("AeroWitterDeleteDatabaseItem_26") + "\n\n");
                                    }
                                }
                                // Each delete commits by itself because there is no enclosing
                                // transaction. Rows removed before an exception in a later delete
                                // stay removed.
                                data.close();
                            } catch (Exception e) {
                                if (data != null) {
                                    data.close();
                                }
                                android.widget.Toast.makeText(context, AeroWitter.getString("AeroWitterDeleteDatabaseItem_28") + e.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // The summary is label 1, a blank line, then the collected lines. trim drops
                    // the trailing "\n\n" of the last entry. For example, 3 promoted rows in one
                    // file and 2 trends rows in another give "3<label15>\n\n2<label25>" after the
                    // heading.
                    String result;
                    if (totalDeleteCount > 0) {
                        if (allDeletes.length() > 0) {
                            result = AeroWitter.getString("AeroWitterDeleteDatabaseItem_1") + "\n\n" + allDeletes.toString().trim();
                        } else {
                            result = AeroWitter.getString("AeroWitterDeleteDatabaseItem_2");
                        }
                    } else {
                        result = AeroWitter.getString("AeroWitterDeleteDatabaseItem_2");
                    }
                    // Uyarı vermesi için
                    android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(context);
                    dialogBuilder.setTitle(AeroWitter.getString("AeroWitterDeleteDatabaseItem_30"));
                    dialogBuilder.setMessage(result);
                    dialogBuilder.setPositiveButton(AeroWitter.getString("AeroWitterDeleteDatabaseItem_34"), null);
                    android.app.AlertDialog alerter = dialogBuilder.create();
                    alerter.show();
                } catch (Exception e) {
                    // This reports exceptions outside the per-file handling, such as a failing
                    // databaseList call, with message 32 plus the exception text. Toasts already
                    // shown for individual files remain.
                    android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(context);
                    dialogBuilder.setTitle(AeroWitter.getString("AeroWitterDeleteDatabaseItem_31"));
                    dialogBuilder.setMessage(AeroWitter.getString("AeroWitterDeleteDatabaseItem_32") + e.getMessage());
                    dialogBuilder.setPositiveButton(AeroWitter.getString("AeroWitterDeleteDatabaseItem_34"), null);
                    android.app.AlertDialog alerter = dialogBuilder.create();
                    alerter.show();
                }
            }
        });
        // The negative button has a null listener, so cancelling closes the dialog without opening
        // any database.
        builder.setNegativeButton(AeroWitter.getString("AeroWitterDevOptionsImporter_22"), null);
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
    //--------Beta version warning--------//
    public static void aeroBetaUyari(final android.content.Context con) {
        final android.app.AlertDialog.Builder aer = new android.app.AlertDialog.Builder(con);
        aer.setTitle(aeroBetaUyari_B());
        aer.setMessage(aeroBetaUyari_T());
        aer.setPositiveButton(android.R.string.ok, null);
        final android.app.AlertDialog aler = aer.create();
        aler.show();
    }
    /**
     * Checks TR, then ES, and otherwise returns English. A Portuguese locale therefore gets the
     * English text, since there is no PT branch.
     */
    public static String aeroBetaUyari_B() {
        String text = "YOU ARE CURRENTLY USING THE BETA VERSION!";
        if (aeroUyariDil_TR()) {
            text = "ŞU ANDA BETA SÜRÜMÜNÜ KULLANIYORSUNUZ!";
        } else if (aeroUyariDil_ES()) {
            text = "ESTÁS UTILIZANDO ACTUALMENTE LA VERSIÓN BETA!";
        }
        return text;
    }
    /**
     * Same language order as aeroBetaUyari_B, with the English message as the default.
     */
    public static String aeroBetaUyari_T() {
        String text = "The BETA version codes have been encrypted to mitigate the risk of leaks. Certain features may experience operational irregularities. This cautionary message window will be removed in the finalized release version.";
        if (aeroUyariDil_TR()) {
            text = "BETA sürümü kodları, sızıntı riskini azaltmak için şifrelenmiştir. Bazı özelliklerde çalışma düzensizlikleri yaşanabilir. Bu uyarı mesajı penceresi nihai sürümde kaldırılacaktır.";
        } else if (aeroUyariDil_ES()) {
            text = "Las versiones BETA han sido encriptadas para mitigar el riesgo de filtraciones. Algunas características podrían experimentar irregularidades operativas. Esta ventana de mensaje de precaución será eliminada en la versión finalizada del lanzamiento.";
        }
        return text;
    }
    /**
     * Dispatches on the clicked view's tag. A null tag returns at once, and an unknown tag matches
     * no branch and does nothing. The context comes from this view's getContext, not from the
     * clicked view. A non-String tag makes the cast throw a ClassCastException, which is only
     * printed.
     */
    @Override
    public void onClick(final android.view.View view) {
        try {
            android.content.Context con = getContext();
            String tags = (String) view.getTag();
            if (tags == null) {
                return;
            } else if (tags.equals("geneluyari")) {
                aeroGenelUyari(con);
            } else if (tags.equals("kisillestirmeuyari")) {
                aeroKisellestirmeUyari(con);
            } else if (tags.equals("premiumuyari")) {
                aeroPremiumUyari(con);
            } else if (tags.equals("uzmanuyari")) {
                aeroInfo(con);
            } else if (tags.equals("veritabaniguncelle")) {
                aeroDeleteFromDatabase(con);
            } else if (tags.equals("indirmeuyari")) {
                aeroIndirmeUyari(con);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Registers this view as its own click listener. If other code later calls setOnClickListener
     * on this view, it replaces this one and the tag dispatch stops.
     */
    public void init(Context context) {
        try {
            this.setOnClickListener(this);
        } catch (Exception e) {
            android.widget.Toast.makeText(context, "Error",android.widget.Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
