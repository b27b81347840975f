/*
 * Renders a push transaction for review as rows in a table above approve and deny buttons.
 * onFinishInflate sets the inflater and looks up the table, buttons and labels, so it must run
 * before any add method. Each add method inflates one row layout, adjusts the row's first child
 * and appends the row to transactionTable. Both click listeners reach the screen only through the
 * listener set by setTransactionEventListener.
 */
package com.welsarix.duomobile.push;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.lib.kit.TransactionPresenter;
import c.f.a.u;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;

public class TransactionView extends RelativeLayout {

    public u imageLoader;
    public LayoutInflater inflater;
    public TransactionPresenter presenter;

    public Button approveButton;
    public Button denyButton;
    public ImageView brandingImageView;
    public TextView integrationView;
    public ScrollView infoScroll;
    public TextView customerNameView;
    public TableLayout transactionTable;

    public TransactionEventListener listener;
    public PushTransaction transaction;

    public TransactionView(Context context, AttributeSet ats) {
        super(context, ats);
    }

    public final void addImageAttribute(int resource) {
        // Inflating with a null parent leaves the row without table-supplied layout params, and
        // addView then gives it default ones; the row's first child must be an ImageView or the
        // cast throws.
        TableRow row = (TableRow) inflater.inflate(R.layout.attribute_image, null);
        ImageView textView = (ImageView) row.getChildAt(0);
        textView.setImageResource(resource);
        transactionTable.addView(row);
    }

    public final void addTextAttribute(String text) {
        TableRow row = (TableRow) inflater.inflate(R.layout.attribute_text, null);
        TextView textView = (TextView) row.getChildAt(0);
        textView.setText(text);
        transactionTable.addView(row);
    }

    public final void addBoldTextAttribute(String text) {
        TableRow row = (TableRow) inflater.inflate(R.layout.attribute_text, null);
        TextView textView = (TextView) row.getChildAt(0);
        textView.setText(text);
        // A null family with Typeface.BOLD selects the default typeface in bold.
        textView.setTypeface(null, Typeface.BOLD);
        transactionTable.addView(row);
    }

    public final void addSpacer(int height) {
        // The spacer reuses the text row with no text set; because getLayoutParams returns the
        // child's own params object, changing height in place applies without setLayoutParams, so
        // addSpacer(24) gives a 24 pixel high cell.
        TableRow row = (TableRow) inflater.inflate(R.layout.attribute_text, null);
        View textView = row.getChildAt(0);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.height = height;
        transactionTable.addView(row);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        imageLoader = u.g(getContext());
        infoScroll = (ScrollView) findViewById(R.id.infoScroll);
        transactionTable = (TableLayout) findViewById(R.id.table_tx);
        approveButton = (Button) findViewById(R.id.btn_approve);
        denyButton = (Button) findViewById(R.id.btn_deny);
        integrationView = (TextView) findViewById(R.id.integration);
        customerNameView = (TextView) findViewById(R.id.cust_name);
        brandingImageView = (ImageView) findViewById(R.id.brandingImage);
    }

    /**
     * Any listener set here must be a CheckPushActivity, since both click handlers cast it to that
     * type.
     */
    public interface TransactionEventListener {

    }

    public void setTransactionEventListener(TransactionEventListener listener) {
        this.listener = listener;
    }

    public OnClickListener approveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons are disabled before the callback so a second tap cannot start another
            // approval; nothing in this class enables them again, and the deny handler disables
            // nothing.
            approveButton.setEnabled(false);
            denyButton.setEnabled(false);

            if (listener != null) {
                ((CheckPushActivity)listener).showPasscodeAlertOrAuth();
            }
        }
    };

    public OnClickListener denyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                ((CheckPushActivity)listener).showDenyDialog();
            }
        }
    };
}
