/*
 * ConstraintLayout base class that creates its ScreenBinding lazily on the first getBinding call,
 * through a SwitchLambda built from the context, the value 23 and this view.
 */
package app.accountselect;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ScreenBinding;

import app.lambda.SwitchLambda;

public abstract class BindingLayout extends ConstraintLayout {
    public final kotlin.Lazy bindingLazy;

    public BindingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Intrinsics.checkNotNullParameter(context, "context");

        // Kotlin's lazy is synchronized by default, so the binding is created at most once.
        bindingLazy = kotlin.LazyKt.lazy(new SwitchLambda(context, 23, this));
    }

    public final ScreenBinding getBinding() {
        return (ScreenBinding) bindingLazy.getValue();
    }
}
