/*
 * Binds the manual activation view's logo, account field and key field from the layout by id, and
 * routes the key field's editor actions to onKeyEntry; reset clears all three references.
 */
package com.welsarix.duomobile.screens.manual_activation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welsarix.duomobile.R;

public class ThirdPartyManualActivationView$$ViewInjector<T extends ThirdPartyManualActivationView>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        target.logo = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'"));
        target.accountField = ((EditText)finder.castView(finder.findRequiredView(source, R.id.account_field, "field 'accountField'"), R.id.account_field, "field 'accountField'"));
        // The key view is looked up once and used both for the keyField cast and for the listener,
        // so the listener sits on the same widget the field refers to.
        View keyView = finder.findRequiredView(source, R.id.key_field, "field 'keyField' and method 'onKeyEntry'");
        target.keyField = ((EditText)finder.castView(keyView, R.id.key_field, "field 'keyField'"));
        ((TextView)keyView).setOnEditorActionListener(new ThirdPartyManualActivationView$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target)
    {
        target.logo = null;
        target.accountField = null;
        target.keyField = null;
    }
}
