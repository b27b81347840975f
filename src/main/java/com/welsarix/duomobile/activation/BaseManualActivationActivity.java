/*
 * Shared base for manual key-entry screens. The menu's add action and an accepted editor action on
 * the key field both call addAccount, so subclasses must override it because the base version
 * throws. The Up button finishes the activity.
 */
package com.welsarix.duomobile.activation;

import android.view.Menu;
import android.view.MenuItem;

import butterknife.OnEditorAction;

import app.core.mobile.base.BaseActivity;

import com.welsarix.duomobile.R;

import f0.a0.f;

public class BaseManualActivationActivity extends BaseActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manual_activation_menu, menu);
        return true;
    }

    public void addAccount() {
        throw new RuntimeException("Subclasses of BaseManualActivationActivity must implement addAccount()");
    }

    @OnEditorAction
    public boolean onKeyEntry(int actionId) {
        // Only action ids that f.U accepts trigger addAccount; true is returned either way, so the
        // editor event always counts as handled.
        if (f.U(actionId)) {
            addAccount();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) { // Respond to the action bar's Up/Home button
            finish();
            return true;
        } else if (id == R.id.manually_add_account) {
            addAccount();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
