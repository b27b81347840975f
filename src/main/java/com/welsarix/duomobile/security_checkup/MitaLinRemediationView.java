/*
 * Fills a remediation panel from string resources whose names are built from an attribute id and a
 * remediation id, and hides any part that has no resource. After inflation, onFinishInflate binds
 * the child views and fetches the inflater. bindRemediation then derives a shared name prefix,
 * sets the title, body and footer through bindText, and lets setupListView inflate one numbered
 * list item per header resource. Callers of getResourceId treat a returned 0 as "no such
 * resource". bindRemediation must run only after inflation has finished, because it uses the bound
 * views and layoutInflater.
 */
package com.welsarix.duomobile.security_checkup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.mobile.app.util.ResourceIds;

import com.welsarix.duomobile.R;

public class MitaLinRemediationView extends LinearLayout {

    private static final String REMEDIATION_PREFIX = "security_checkup_remediation";
    private static final String REMEDIATION_TITLE_SUFFIX = "title";
    private static final String REMEDIATION_BODY_SUFFIX = "body";
    private static final String REMEDIATION_LISTITEM_HEADER_PREFIX = "listitem_header_";
    private static final String REMEDIATION_LISTITEM_BODY_PREFIX = "listitem_body_";
    private static final String REMEDIATION_FOOTER_SUFFIX = "footer";
    private static final String REMEDIATION_IDENTIFIER_SEPARATOR = "_";

    @BindView(R.id.device_attr_remediation_title) public TextView title;
    @BindView(R.id.device_attr_remediation_body) public TextView body;
    @BindView(R.id.device_attr_remediation_list)
    public LinearLayout listContainer;
    @BindView(R.id.device_attr_remediation_footer) public TextView footer;

    /**
     * Set in onFinishInflate; setupListView needs it to be non-null before it inflates any list
     * item.
     */
    public LayoutInflater layoutInflater;
    /**
     * Kept from the constructor and used for text lookups and for fetching the system inflater
     * service.
     */
    public Context context;

    public MitaLinRemediationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Joins the two parts with one underscore. For example, the prefix
     * security_checkup_remediation_os_status_why_why and the suffix body give
     * security_checkup_remediation_os_status_why_why_body.
     */
    public final int getResourceId(String remediationPrefix, String remediationSuffix) {
        final String remediationIdentifier =
                remediationPrefix + REMEDIATION_IDENTIFIER_SEPARATOR + remediationSuffix;
        return ResourceIds.getId(remediationIdentifier);
    }

    public void bindRemediation(String attributeId, String remediationId) {
        // With attributeId os_status and remediationId why_why, the prefix is
        // security_checkup_remediation_os_status_why_why. The title, body, footer and list
        // suffixes are appended to it.
        final String remediationPrefix = REMEDIATION_PREFIX +
                REMEDIATION_IDENTIFIER_SEPARATOR + attributeId +
                REMEDIATION_IDENTIFIER_SEPARATOR + remediationId;

        final int titleId = getResourceId(remediationPrefix, REMEDIATION_TITLE_SUFFIX);
        // A missing title hides the whole panel and skips the other lookups. When only the body,
        // footer or list is missing, that part alone is hidden.
        if (titleId == 0) {
            setVisibility(GONE);
            return;
        }
        bindText(title, titleId);
        bindText(body, getResourceId(remediationPrefix, REMEDIATION_BODY_SUFFIX));
        bindText(footer, getResourceId(remediationPrefix, REMEDIATION_FOOTER_SUFFIX));
        setupListView(remediationPrefix);
    }

    public final void bindText(TextView view, int textResId) {
        if (textResId == 0) {
            view.setVisibility(GONE);
            return;
        }
        // Only this one body resource is filled as a format string. Every other text goes through
        // getText, which keeps any styling in the resource.
        if (textResId == R.string.security_checkup_remediation_os_status_why_why_body) {
            // The body for updated OS reasoning has a dynamic var that needs the current
            // OS version.
            Context appContext = this.context;
            String osVersion = PreferenceManager.getDefaultSharedPreferences(appContext)
                    .getString("device_info_current_os_version", null);
            view.setText(context.getString(textResId, osVersion));
        } else {
            view.setText(context.getText(textResId));
        }
    }

    private void setupListView(String remediationPrefix) {
        // Items are numbered from 1, and the loop stops at the first number with no header
        // resource. So with header_1 and header_3 but no header_2, only one item is shown.
        int count = 1;
        int headerId = getResourceId(remediationPrefix, REMEDIATION_LISTITEM_HEADER_PREFIX + count);
        if (headerId == 0) {
            listContainer.setVisibility(GONE);
            return;
        }

        while (headerId != 0) {
            MitaLinRemediationListItem listItem =
                    (MitaLinRemediationListItem) layoutInflater
                            .inflate(R.layout.security_checkup_remediation_list_item, null);
            // A step may have a header without a body; then its body view is hidden and the item
            // is still added.
            int bodyId = getResourceId(remediationPrefix,
                    REMEDIATION_LISTITEM_BODY_PREFIX + count);
            // The shown number is the loop counter, so it matches the _N suffix of the item's
            // resources.
            listItem.textViewNumber.setText(String.valueOf(count));
            listItem.textViewHeader.setText(listItem.context.getText(headerId));
            if (bodyId == 0) {
                listItem.textViewBody.setVisibility(GONE);
            } else {
                listItem.textViewBody.setText(listItem.context.getText(bodyId));
                // This step is shown as a link button instead of body text
                if (bodyId == R.string.security_checkup_remediation_app_status_how_how_listitem_body_4) {
                    listItem.textViewBody.setVisibility(GONE);
                    listItem.buttonLink.setVisibility(VISIBLE);
                }
            }

            // Items are appended in numbering order below any views already in listContainer.
            listContainer.addView(listItem);
            headerId = getResourceId(remediationPrefix, REMEDIATION_LISTITEM_HEADER_PREFIX +
                    ++count);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Binding must happen before bindRemediation is called, because bindText and setupListView
        // write to these fields.
        ButterKnife.bind(this, this);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

}
