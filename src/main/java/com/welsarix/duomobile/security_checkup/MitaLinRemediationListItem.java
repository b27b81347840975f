package com.welsarix.duomobile.security_checkup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Wrapper for the view for a single item in the "how" or "why" portion of the remediation view.
 */
public class MitaLinRemediationListItem extends LinearLayout {

    @BindView
    public TextView textViewNumber;

    @BindView
    public TextView textViewHeader;

    @BindView
    public TextView textViewBody;

    @BindView
    public Button buttonLink;

    /**
     * Kept so the link click handler can start an activity from the inflating context.
     */
    public final Context context;

    /**
     * The constructor with AttributeSet is the one used when inflating from XML.
     */
    public MitaLinRemediationListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.a(this, this);
    }

}
