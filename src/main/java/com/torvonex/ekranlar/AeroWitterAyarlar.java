/*
 * Hosts the settings fragments in one container. It starts with the main menu and swaps in a
 * sub-screen for each key received through Callback, putting each swap on the back stack. It also
 * owns the static title TextView that every fragment writes through aeroBarTitle.
 */
package com.torvonex.ekranlar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torvonex.AeroWitter;

import com.twitter.app.common.base.BaseActivity;

@SuppressWarnings("deprecation")
public class AeroWitterAyarlar extends BaseActivity implements AeroWitterAnaEkran.Callback {
    /**
     * Static and shared by all fragments; it is set in onCreate, so aeroBarTitle must not be
     * called before that.
     */
    public static TextView aeroBarTitle;
    Toolbar mToolbar;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checked after super has handled Back, so when the flag is set, any back press ends the
        // process, including one that only pops a sub-screen.
        if (AeroWitter.isrestart) {
            System.exit(0);
        }
    }
    public static void aeroBarTitle(CharSequence d) {
      // String.valueOf turns a null argument into the text "null" instead of throwing.
      String de = String.valueOf(d);
      aeroBarTitle.setText(de);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AeroWitter.getLayoutID("aerowitter_ayarlar"));
        aeroBarTitle = findViewById(AeroWitter.getID("aeroBarTitle"));
        Toolbar toolbar = findViewById(AeroWitter.getID("mToolbar"));
        if (toolbar != null) {
            this.mToolbar = toolbar;
            getDelegate().setSupportActionBar(toolbar);
            this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AeroWitterAyarlar.this.onBackPressed();
                }
            });
            // On recreation the FragmentManager restores its fragments, so the menu is added only
            // on a first start; no fragment is added if the toolbar is missing.
            if (savedInstanceState == null) {
                getFragmentManager().beginTransaction().add(AeroWitter.getID("mContent"), new AeroWitterAnaEkran()).commit();
            }
        }
        AeroWitter.setStatusNavBar(this);
    }

    @Override
    public void onNestedPreferenceSelected(String key) {
        // The back stack entry is named by the key, and popping it brings back the menu.
        getFragmentManager().beginTransaction().replace(AeroWitter.getID("mContent"), AeroWitterAnaEkran.getFragment(key)).addToBackStack(key).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
