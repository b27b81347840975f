/*
 * Lists the account types a user can add by hand. onCreate builds two parallel lists, labels and
 * icon resource ids, and passes both to AccountTypeAdapter along with an account manager. The
 * click handler in the matching binding reads the icon list by row position, so both lists must
 * keep the same length and order.
 */
package com.welsarix.duomobile.activation;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.mobile.activation.AccountTypeAdapter;
import app.core.mobile.base.BaseActivity;
import app.core.mobile.thirdparty.ThirdPartyAccounts;
import c.f.a.u;

import com.welsarix.duomobile.R;

import java.util.ArrayList;

public class ChooseAccountTypeManualActivationActivity extends BaseActivity {

    @BindView(R.id.select_type_list)
    public ListView selectTypeList;
    public AccountTypeAdapter typeAdapter;
    public u accountManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_activation_select_type_view);
        ButterKnife.bind(this, getWindow().getDecorView());
        C().n(true);

        // init account manager, and populate list
        accountManager = u.g(getApplicationContext());
        ArrayList<String> accountNames = new ArrayList<String>();
        ArrayList<Integer> imgs = new ArrayList<Integer>();

        // Rows 0 and 2 are label rows with a null icon, and row 1 is the Duo account. The
        // third-party types follow from row 3, so the first Type value lands at row 3.
        accountNames.add(getString(R.string.ADD_DUO_ACCOUNT_LABEL));
        imgs.add(null);
        accountNames.add(getString(R.string.DUO_ACCOUNT_LABEL));
        imgs.add(R.drawable.ic_duo);
        accountNames.add(getString(R.string.ADD_THIRD_PARTY_ACCOUNT_LABEL));
        imgs.add(null);
        // Icon and label are added in the same iteration, so the same index in both lists always
        // describes the same type.
        for(ThirdPartyAccounts.Type t : ThirdPartyAccounts.Type.values()) {
            imgs.add(t.iconRes);
            accountNames.add(t.getLabel(getApplicationContext()));
        }
        typeAdapter = new AccountTypeAdapter(this, accountManager, accountNames, imgs);
        selectTypeList.setAdapter(typeAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) { // Respond to the action bar's Up/Home button
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
