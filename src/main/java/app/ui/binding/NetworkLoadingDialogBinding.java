/*
 * Binds a loading dialog whose root is a LinearLayout holding a title TextView and a ProgressBar.
 * bind requires both children but keeps only the title, and sets layoutType 1. getRoot returns the
 * root whatever layoutType is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.welsarix.duomobile.R;

public final class NetworkLoadingDialogBinding implements androidx.viewbinding.ViewBinding {
    public final int layoutType;
    public final LinearLayout rootView;
    public final TextView title;

    public NetworkLoadingDialogBinding(
        final LinearLayout rootView,
        final TextView header,
        final int layoutType
    ) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        // The header parameter becomes the title field.
        this.title = header;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static NetworkLoadingDialogBinding bind(View rootView) {
        {
            // The title is checked first, so if both children are missing the message names the
            // title.
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, R.id.network_loading_dialog_title);
            if (header == null) {
                String missingId =
                        rootView.getResources().getResourceName(R.id.network_loading_dialog_title);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            {
                // Checked only for presence; the progress bar is not stored in the binding.
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.network_loading_progressBar);
                if (progressBar == null) {
                    String missingId =
                            rootView.getResources().getResourceName(R.id.network_loading_progressBar);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new NetworkLoadingDialogBinding((LinearLayout) rootView, header, 1);
            }
        }
    }
}
