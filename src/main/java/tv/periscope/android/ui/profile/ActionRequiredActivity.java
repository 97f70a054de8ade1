package tv.periscope.android.ui.profile;

import android.os.Bundle;

import com.twitter.navigation.periscope.ActionRequiredActivityArgs;

import unnamed.ArgsDecoder;
import unnamed.BaseWebViewActivity;
import unnamed.Graph;

/**
 * The screen of an action that the account must take: shows the page that its args name, under the
 * action's name, which a subclass gives.
 */
public class ActionRequiredActivity extends BaseWebViewActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState, Graph graph) {
        super.onCreateContent(savedInstanceState, graph);
        getToolbar().setTitle(getRequiredAction());
        final ActionRequiredActivityArgs args = ArgsDecoder.decode(getIntent().getExtras(), ActionRequiredActivityArgs.class);
        if (args != null) {
            loadUrl(args.getUrl());
        }
    }

    /** The action that the account must take; none is named by default. */
    protected String getRequiredAction() {
        return null;
    }
}
