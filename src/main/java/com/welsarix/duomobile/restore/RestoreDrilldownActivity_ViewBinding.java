/*
 * Connects RestoreDrilldownActivity to its layout. The constructor looks up each bound id in the
 * given view, casts it into the matching activity field and attaches three listeners that call
 * back into the activity or its view model. The password field's editor action goes to onKeyEntry,
 * the skip-scanning button records SKIP and continues the restore, and a click on step_3_txt acts
 * as a RIGHT footer press.
 */
package com.welsarix.duomobile.restore;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import client.core.app.metrics.restore.RestoreAction;
import client.core.app.restore.RestoreViewModel;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.widgets.TwoButtonFooter;
import com.google.android.material.textfield.TextInputLayout;

import f0.b.h.j;

import g0.b.b;

public class RestoreDrilldownActivity_ViewBinding implements Unbinder {

    public RestoreDrilldownActivity_ViewBinding(RestoreDrilldownActivity target, View view) {
        // findViewById returns null for a missing id, which leaves that field null; the three
        // views that get listeners must exist, or the constructor throws NullPointerException.
        target.titleView = (TextView) view.findViewById(R.id.restore_drilldown_title);
        target.descriptionView = (TextView) view.findViewById(R.id.restore_drilldown_description);
        target.twoButtonFooter = (TwoButtonFooter) view.findViewById(R.id.restore_drilldown_footer);
        View viewSource = view.findViewById(R.id.enter_recovery_password);
        {
            target.passwordView = (j) viewSource;
            ((TextView)viewSource).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                            // onKeyEntry always returns true, so every editor action on the
                            // password field is consumed.
                            return target.onKeyEntry((j)textView, actionId);
                        }});
        }target.passwordWrapperView = (TextInputLayout) view.findViewById(R.id.enter_recovery_password_wrapper);
        target.passwordWarning = (TextView) view.findViewById(R.id.enter_recovery_password_warning);
        target.scannerView = (FrameLayout) view.findViewById(R.id.reactivate_duo_scanner_view);
        target.instructionsSkipScanningPrompt = (TextView) view.findViewById(R.id.skip_scanning_instruction);
        View viewSource0 = view.findViewById(R.id.button_skip_scanning);
        {
            target.instructionsSkipScanning = (Button) viewSource0;
            viewSource0.setOnClickListener(new b(){
                        @Override
                        public void a(View clicked) {
                            // target.viewModel is read at click time; onCreate sets it before
                            // binding, so it is in place by then.
                            RestoreViewModel viewModel = target.viewModel;
                            viewModel.recordAction(RestoreAction.SKIP);
                            viewModel.continueRestore();
                        }});
        }target.irInstructionsLayout = (ConstraintLayout) view.findViewById(R.id.ir_scan_instructions);
        target.irInstructionsStep1TextView = (TextView) view.findViewById(R.id.step_1_txt);
        target.irInstructionsStep2TextView = (TextView) view.findViewById(R.id.step_2_txt);
        // step_3_txt gets no field, and its click runs handleFooterButton(RIGHT), so the effect
        // depends on the current pane and it throws when the state is null.
        view.findViewById(R.id.step_3_txt).setOnClickListener(new b(){
                    @Override
                    public void a(View clicked) {
                        target.handleFooterButton(RestoreDrilldownActivity.FooterButton.RIGHT);
                    }});
    }

    @Override
    public void unbind() {
    }

}
