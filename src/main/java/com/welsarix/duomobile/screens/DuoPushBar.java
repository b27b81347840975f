/*
 * Banner view that shows how many push requests are waiting and opens CheckPushActivity when
 * tapped. The store comes from PushStoreProvider in the constructor, and the child labels are
 * bound after inflation. A count subscription is opened on attach and released on detach, and
 * DuoPushBar$1 applies each count to the labels. onClick passes every transaction from the store
 * to the activity as JSON under the "json" extra.
 */
package com.welsarix.duomobile.screens;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welsarix.duokit.Serializer;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.app.PushStoreProvider;
import com.welsarix.duomobile.push.PushTransactionStore;
import com.google.gson.Gson;

public class DuoPushBar extends RelativeLayout {

    @InjectView(R.id.duo_push_count_label)
    TextView duoPushCountLabel;

    @InjectView(R.id.duo_push_label)
    TextView duoPushLabel;

    PushTransactionStore component;

    b.k pushSubscription;
    Gson gson = Serializer.getGson();

    public DuoPushBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.component = PushStoreProvider.getPushTransactionStore(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The labels exist only after inflation, so they are bound here. DuoPushBar$1 writes to
        // them, which is why counts are only subscribed once the view is attached.
        ButterKnife.inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Update the bar with the number of waiting requests on the main thread
        pushSubscription = component.pendingCount.a()
            .a(b.a.c.a_2.a())
            .c()
            .a(new DuoPushBar$1(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the handle kept by onAttachedToWindow. Each attach replaces pushSubscription,
        // so attach and detach must stay paired.
        pushSubscription.a();
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.duo_push_bar)
    public void onClick() {
        Intent intent = new Intent(getContext(), CheckPushActivity.class);
        intent.putExtra("json", gson.toJson(component.getTransactions()));
        getContext().startActivity(intent);
    }
}
