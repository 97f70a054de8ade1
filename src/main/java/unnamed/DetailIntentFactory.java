/*
 * Builds the Intent for a Task3 in three steps through the DvProvider object, with each result
 * feeding the next wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class DetailIntentFactory implements Function<Task3, Intent> {
    private final Context context;

    public DetailIntentFactory(Activity activity) {
        this.context = activity;
    }

    @Override
    public Intent apply(Task3 task3) {
        final OcfArgsBundle data = OcfArgsBundle.b().a();
        // The result built from a fresh args bundle is paired with the task in a u0r.
        final u0r ocfTf = u0r.a(task3, DvProvider.getDv().a(context, data)).a();
        // That u0r goes through the provider again and is wrapped in a second bundle, whose result
        // is returned below.
        final OcfArgsBundle ocfTfData = OcfArgsBundle.c(DvProvider.getDv().a(context, ocfTf)).a();
        return DvProvider.getDv().a(context, ocfTfData);
    }
}
