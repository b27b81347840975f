/*
 * A titleless Dialog that shows a given message in dialog_push_response and cannot be closed by
 * back or outside touches. The message is stored when the dialog is built and written into the
 * bound TextView each time the dialog starts. Only code that calls dismiss closes it.
 */
package com.welsarix.duomobile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsarix.duomobile.R;

public class PushResponseDialog extends Dialog {

    public interface PushResponseTag{}

    public final String title;
    public final String message;

    /**
     * Filled by the binding in onCreate; it is null until then.
     */
    @BindView(R.id.responseDialogText)
    public TextView textView;

    @BindView(R.id.viewSwitcher)
    public ViewSwitcher viewSwitcher;

    public final Context context;

    public PushResponseDialog(Context context, String message, String title) {
        super(context);
        this.message = message;
        this.title = title;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested above this call because Android requires features
        // before content is set.
        setContentView(R.layout.dialog_push_response);

        ButterKnife.bind(this, getWindow().getDecorView());

        setCanceledOnTouchOutside(false);
        // With both flags off, neither the back key nor outside touches close the dialog.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart rather than onCreate, so the text is written each time the dialog starts,
        // after the view exists.
        textView.setText(message);
    }

}
