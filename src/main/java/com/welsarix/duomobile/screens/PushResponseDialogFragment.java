/*
 * Shows a transparent dialog without a title that gives the status of a push request, then can
 * switch to a result view and close itself along with its activity. The message may arrive before
 * the view exists: setMessage stores it and onCreateView applies it, or setMessage updates the
 * live view directly. showMessageAndDismiss flips the view switcher, shows the final text, and two
 * seconds later dismisses the dialog and finishes the host activity.
 */
package com.welsarix.duomobile.screens;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.welsarix.duomobile.R;

/**
 * Modal dialog for letting the user know what the status of their push request is.
 */
public class PushResponseDialogFragment extends DialogFragment {
    String message;
    TextView messageView;

    public static PushResponseDialogFragment newInstance() {
        return new PushResponseDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_response_dialog, container, true);

        messageView = (TextView) view.findViewById(R.id.push_response_message_text);
        messageView.setText(message);

        return view;
    }

    public final void setMessage(String message) {
        this.message = message;
        // Before onCreateView runs there is no view yet, so the stored message is what
        // onCreateView shows later.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public final void showMessageAndDismiss(final String message) {
        final Runnable finishActivity = new Runnable() {
            @Override
            public void run() {
                getActivity().finish();
            }
        };

        // Does nothing when the dialog is not visible, so a call before it is shown or after it is
        // dismissed leaves the message and the activity untouched.
        if (isVisible()) {
            View view = getView();

            ViewSwitcher viewSwitcher = (ViewSwitcher) view.findViewById(R.id.push_response_dialog_switcher);
            viewSwitcher.showNext();

            messageView.setText(message);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the dialog may close during the two-second wait; in
                    // that case the activity is not finished here.
                    if (isVisible()) {
                        dismiss();
                        finishActivity.run();
                    }
                }
            }, 2000L);
        }
    }
}
