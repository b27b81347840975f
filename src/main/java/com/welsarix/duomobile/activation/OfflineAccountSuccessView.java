/*
 * Success step view. Its hosting context must implement SuccessListener. On inflate, it puts the
 * account's HTML-escaped display name into a string resource, runs the result through f.A and
 * shows the returned Spanned as the description.
 */
package com.welsarix.duomobile.activation;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.kit.OfflineAccount;

import com.welsarix.duomobile.R;

import f0.a0.f;

public class OfflineAccountSuccessView extends ScrollView {

    /**
     * Kept so onFinishInflate can read the description string resource.
     */
    public final Context context;
    public final SuccessListener listener;

    public interface SuccessListener {
        OfflineAccount getAccount();
        void finishWorkflow();
    }

    @BindView(R.id.offline_account_naming_success_desc)
    public TextView successDescriptionView;

    public OfflineAccountSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A context that is not a SuccessListener throws IllegalArgumentException, so this view
        // can only live inside a host such as OfflineAccountNamingActivity.
        if (!(context instanceof SuccessListener)) {
            throw new IllegalArgumentException("OfflineAccountNamingView must be added to a parent "
                    + "Activity that implements ControllerEventListener");
        }
        listener = ((SuccessListener) context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this,this);

        // The name is escaped with TextUtils.htmlEncode, e.g. "A&B" becomes "A&amp;B", so it
        // cannot add markup to the resource string.
        Spanned accName = f.A(String.format(context.getString(R.string.offline_account_success_desc),
                TextUtils.htmlEncode(listener.getAccount().getDisplayName())));
        successDescriptionView.setText(accName);
    }
}
