/*
 * Builds and wires a bottom sheet for a UiComponentScreen. bind takes the sheet's view binding,
 * pulls the BottomSheetBehavior out of the sheet view's layout params, hooks up callbacks and
 * renders the screen into the content container. It then attaches click listeners by component
 * name, using componentNamesToActions and cancelButtonName. bind stores the behavior and the
 * rendered binding in sheetBehavior and binding, which stay null until it runs. Equality and
 * hashing cover the five constructor values but not those two mutable fields or viewModelLazy.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalrador.sdk2.inquiry.steps.ui.UiComponentScreen;

import java.util.LinkedHashMap;
import java.util.List;

public final class UiStepBottomSheet implements ro {
    /**
     * List of f76 pairs, each holding a component name and the jf3 action to run when that
     * component is clicked.
     */
    public final List componentNamesToActions;
    public final String cancelButtonName;
    public final boolean hideWhenTappedOutside;
    public final UiComponentScreen uiScreen;
    /**
     * Created once per instance from the class reference, y39.i and an ei5 holding this; a()
     * returns it.
     */
    public final ty1 viewModelLazy;
    public final hf3 onCancelled;
    public iy5 binding;
    public BottomSheetBehavior sheetBehavior;

    public UiStepBottomSheet(
            UiComponentScreen uiScreen,
            List componentNamesToActions,
            hf3 onCancelled,
            String cancelButtonName,
            boolean hideWhenTappedOutside) {
        // A null uiScreen fails at construction with NullPointerException.
        uiScreen.getClass();
        this.uiScreen = uiScreen;
        this.componentNamesToActions = componentNamesToActions;
        this.onCancelled = onCancelled;
        this.cancelButtonName = cancelButtonName;
        this.hideWhenTappedOutside = hideWhenTappedOutside;
        y39 inflater = y39.i;
        ei5 binder = new ei5(this, 26);
        this.viewModelLazy = new ty1(u07.a.b(UiStepBottomSheet.class), inflater, binder);
    }

    public final void bind(
            td6 pi2GenericUiStepBottomSheetBinding,
            UiStepBottomSheet uiViewRenderer) {
        pi2GenericUiStepBottomSheetBinding.getClass();
        ViewGroup contentContainer = pi2GenericUiStepBottomSheetBinding.c;
        View bottomSheet = pi2GenericUiStepBottomSheetBinding.b;
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.getClass();
        // The sheet view's params must be mo1 and carry a BottomSheetBehavior, or the casts throw
        // ClassCastException; a null behavior throws NullPointerException at getClass.
        jo1 layoutBehavior = ((mo1) layoutParams).a;
        layoutBehavior.getClass();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) layoutBehavior;
        // The sheet callback and the tap-outside flag both come from uiViewRenderer, not from
        // this.
        zg8 sheetCallback = new zg8(uiViewRenderer, 13);
        NestedScrollView contentScrollView = pi2GenericUiStepBottomSheetBinding.d;
        View tintScreen = pi2GenericUiStepBottomSheetBinding.e;
        xbb.a(bottomSheetBehavior,
                sheetCallback,
                bottomSheet,
                contentScrollView,
                tintScreen);
        this.sheetBehavior = bottomSheetBehavior;
        View root = pi2GenericUiStepBottomSheetBinding.a;
        // When the root is already attached, rob.c runs with the context and an el0 task is posted
        // 100 ms later. Otherwise a wc3 listener holding the binding and behavior is registered
        // for attach-state changes.
        if (root.isAttachedToWindow()) {
            Context context = root.getContext();
            context.getClass();
            rob.c(context);
            root.postDelayed(new el0(bottomSheetBehavior, 4), 100L);
        } else {
            root.addOnAttachStateChangeListener(new wc3(pi2GenericUiStepBottomSheetBinding,
                    1,
                    bottomSheetBehavior));
        }
        Context context = root.getContext();
        context.getClass();
        v49 factory = v49.a;
        UiComponentScreen uiComponentScreen = this.uiScreen;
        // Rendered with true as the last argument; the returned binding exposes the root layout in
        // c and the component map in b.
        iy5 renderedScreen = v49.a(factory,
                context,
                uiComponentScreen,
                true);
        this.binding = renderedScreen;
        contentContainer.addView((ConstraintLayout) renderedScreen.c);
        LinkedHashMap linkedHashMap = ((x46) renderedScreen.b).a;
        for (f76 pair : (List<f76>) this.componentNamesToActions) {
            String componentName = (String) pair.a;
            jf3 action = (jf3) pair.b;
            // Names with no matching component are skipped. If a name repeats, the later pair's
            // listener replaces the earlier one on the same view.
            mf1 button = (mf1) linkedHashMap.get(componentName);
            if (button != null) {
                button.b.setOnClickListener(new fb2(action,
                        button,
                        3));
            }
        }
        mf1 cancelButton = (mf1) linkedHashMap.get(this.cancelButtonName);
        if (cancelButton != null) {
            // The cancel listener is set after the action listeners, so naming the cancel
            // component in componentNamesToActions leaves only the cancel listener active.
            cancelButton.b.setOnClickListener(new gl0(bottomSheetBehavior,
                    7));
        }
        u8b.d(bottomSheet,
                new s54(bottomSheetBehavior,
                        1));
        if (uiViewRenderer.hideWhenTappedOutside) {
            tintScreen.setOnClickListener(new gl0(bottomSheetBehavior,
                    8));
        } else {
            // Setting null removes any listener already on the tint view, so taps outside the
            // sheet do nothing.
            tintScreen.setOnClickListener(null);
        }
        hl0.a(contentScrollView,
                uiComponentScreen.c,
                contentContainer,
                null,
                12);
    }

    @Override
    public final ud9 a() {
        return this.viewModelLazy;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UiStepBottomSheet) {
                UiStepBottomSheet z = (UiStepBottomSheet) obj;
                // onCancelled is compared with equals and so must be non-null; uiScreen and
                // cancelButtonName are compared through wg4.a.
                if (wg4.a(this.uiScreen,
                        z.uiScreen)
                        && this.componentNamesToActions.equals(
                        z.componentNamesToActions)
                        && this.onCancelled.equals(
                        z.onCancelled)
                        && wg4.a(this.cancelButtonName,
                        z.cancelButtonName)
                        && this.hideWhenTappedOutside == z.hideWhenTappedOutside) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.uiScreen.hashCode() * 31;
        int i2 = SchemaBuilder.combineHash(this.componentNamesToActions,
                i,
                31);
        // A null cancelButtonName contributes 0, while uiScreen, the list and onCancelled are
        // dereferenced and must be non-null.
        int i3 = (this.onCancelled.hashCode() + i2) * 31;
        String d = this.cancelButtonName;
        int i4 = (i3 + (d == null ? 0 : d.hashCode())) * 31;
        return Boolean.hashCode(this.hideWhenTappedOutside) + i4;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UiStepBottomSheet(uiScreen=");
        sb.append(this.uiScreen);
        sb.append(", componentNamesToActions=");
        sb.append(this.componentNamesToActions);
        sb.append(", onCancelled=");
        sb.append(this.onCancelled);
        sb.append(", cancelButtonName=");
        sb.append(this.cancelButtonName);
        sb.append(", hideWhenTappedOutside=");
        // appendAndClose appends the flag and the closing parenthesis and returns the finished
        // text.
        return ExceptionUtilsKt.appendAndClose(sb, this.hideWhenTappedOutside, ")");
    }
}
