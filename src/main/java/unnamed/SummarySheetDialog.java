/*
 * Dialog fragment for a summary sheet that reads its data from the object graph, cast to
 * SummarySheetViewObjectGraph. When shown, it logs a client event named after the data's header,
 * and logs nothing when that header is null.
 */
package unnamed;

import android.content.DialogInterface;

import com.twitter.ui.dialog.summarysheet.di.SummarySheetViewObjectGraph;

public class SummarySheetDialog extends BaseDialogFragment {

    @Override
    public IdFragmentArgs createFragmentArgs() {
        return new FragmentPresenter(getHostContext());
    }

    public EntryList getViewObjects() {
        return ((SummarySheetViewObjectGraph) getObjectGraph()).getSummaryData();
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        super.onShow(dialogInterface);
        EventName headerName = getViewObjects().header;
        if (headerName != null) {
            ClientEventLog logEvent = new ClientEventLog()
                    .setEventName(headerName);
            Analytics.log(logEvent);
        }
    }
}
