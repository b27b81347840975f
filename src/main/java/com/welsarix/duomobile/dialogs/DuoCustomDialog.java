/*
 * A Dialog with no title that shows a caller-chosen layout at full window width and does not close
 * on an outside touch. When the layout has custom_dialog_dismiss_button, that button closes the
 * dialog.
 */
package com.welsarix.duomobile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.welsarix.duomobile.R;

public class DuoCustomDialog extends Dialog {
    public int layoutResId;

    public DuoCustomDialog(Context context, int themeResId, int layoutResId)   {
        super(context, themeResId);
        this.layoutResId = layoutResId;
    }

    public DuoCustomDialog(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @OnClick(R.id.custom_dialog_dismiss_button)
    @Optional
    public void onClick() {
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this line
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(layoutResId);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Only outside touches are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The attributes are changed and then written back with setAttributes so the window
        // applies the full width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
}
