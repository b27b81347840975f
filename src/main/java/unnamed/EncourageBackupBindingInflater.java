/*
 * Inflates the encourage-backup fragment layout and binds its views. The static INFLATER instance
 * is called with an inflater, an optional parent and an attach flag. It inflates the layout
 * without attaching it, adds it to the parent when asked, then looks up each required view in
 * turn. When all are present it returns a FragmentEncourageBackupBinding over the root and nine of
 * the views; the first missing view stops the chain and is named in the error message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welsarix.duomobile.R;

public final class EncourageBackupBindingInflater extends kg3 implements ThreeArgFunction {
    /**
     * Shared instance; the constructor arguments record arity 3 and the bound inflate method's
     * name and signature for the base class.
     */
    public static final EncourageBackupBindingInflater INFLATER = new EncourageBackupBindingInflater(3, FragmentEncourageBackupBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentEncourageBackupBinding;", 0);

    @Override
    public final Object invoke(Object layoutInflater, Object parent, Object attachToParentObj) {
        LayoutInflater layoutInflater0 = (LayoutInflater)layoutInflater;
        ViewGroup viewGroup0 = (ViewGroup)parent;
        boolean attachToParent = (Boolean)attachToParentObj;
        // Fails fast with NullPointerException when the inflater is null.
        layoutInflater0.getClass();
        // Inflating with attachToRoot false lets the parent supply layout params while attachment
        // stays under the flag checked below.
        View rootView = layoutInflater0.inflate(R.layout.fragment_encourage_backup, viewGroup0, false);

        if(attachToParent) {
            ViewGroup parentView = viewGroup0;
            parentView.addView(rootView);
        }
        // viewId always holds the ID currently being checked, so the error names the first missing
        // view: if next is absent, viewId is R.id.next when the chain breaks.
        int viewId = R.id.dont_backup;
        Button dontBackup = (Button)ViewFinder.findView(rootView, R.id.dont_backup);
        if(dontBackup != null) {
            Guideline guideline = (Guideline)ViewFinder.findView(rootView, R.id.guideline);
            viewId = R.id.main_body;
            TextView mainBody = (TextView)ViewFinder.findView(rootView, R.id.main_body);
            if(mainBody != null) {
                viewId = R.id.main_title;
                TextView mainTitle = (TextView)ViewFinder.findView(rootView, R.id.main_title);
                if(mainTitle != null) {
                    viewId = R.id.next;
                    Button next = (Button)ViewFinder.findView(rootView, R.id.next);
                    if(next != null) {
                        viewId = R.id.step_1_body;
                        TextView step1Body = (TextView)ViewFinder.findView(rootView, R.id.step_1_body);
                        if(step1Body != null) {
                            viewId = R.id.step_1_email;
                            TextView step1Email = (TextView)ViewFinder.findView(rootView, R.id.step_1_email);
                            if(step1Email != null) {
                                viewId = R.id.step_1_frame;
                                FrameLayout step1Frame = (FrameLayout)ViewFinder.findView(rootView, R.id.step_1_frame);
                                if(step1Frame != null) {
                                    viewId = R.id.step_1_marker;
                                    ImageView step1Marker = (ImageView)ViewFinder.findView(rootView, R.id.step_1_marker);
                                    if(step1Marker != null) {
                                        viewId = R.id.step_1_title;
                                        TextView step1Title = (TextView)ViewFinder.findView(rootView, R.id.step_1_title);
                                        if(step1Title != null) {
                                            viewId = R.id.step_2_body;
                                            // The step 2 views and the connector line only have to
                                            // exist; they are not kept in the binding.
                                            if((TextView)ViewFinder.findView(rootView, R.id.step_2_body) != null) {
                                                viewId = R.id.step_2_frame;
                                                if((FrameLayout)ViewFinder.findView(rootView, R.id.step_2_frame) != null) {
                                                    viewId = R.id.step_2_marker;
                                                    if((ImageView)ViewFinder.findView(rootView, R.id.step_2_marker) != null) {
                                                        viewId = R.id.step_2_title;
                                                        if((TextView)ViewFinder.findView(rootView, R.id.step_2_title) != null) {
                                                            viewId = R.id.vertical_connector_line;
                                                            if(ViewFinder.findView(rootView, R.id.vertical_connector_line) != null) {
                                                                // The root must be a ConstraintLayout, or the cast
                                                                // throws ClassCastException.
                                                                return new FragmentEncourageBackupBinding(((ConstraintLayout)rootView), dontBackup, mainBody, mainTitle, next, step1Body, step1Email, step1Frame, step1Marker, step1Title);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message uses the full resource name of viewId, which is the ID of the first lookup
        // that came back null.
        ExceptionHelper.throwNullPointerMessage("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        return null;
    }

    public EncourageBackupBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
