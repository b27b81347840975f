/*
 * Adapts FragmentEventReportedBinding.inflate to the Function3 shape that getBindingInflater
 * returns, exposed as one shared INSTANCE. The super call records arity 3, the owning class, the
 * method name and its JVM signature for Kotlin reflection. invoke only renames its arguments,
 * unboxes the Boolean and delegates.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welsarix.duomobile.databinding.FragmentEventReportedBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EventReportedBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentEventReportedBinding> {
    public static final EventReportedBindingInflater INSTANCE = new EventReportedBindingInflater();

    public EventReportedBindingInflater() {
        super(3, FragmentEventReportedBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentEventReportedBinding;", 0);
    }

    @Override
    public FragmentEventReportedBinding invoke(LayoutInflater p1, ViewGroup p2, Boolean p3) {
        LayoutInflater layoutInflater = p1;
        ViewGroup container = p2;
        // Unboxing throws NullPointerException if p3 is null.
        boolean attachToParent = p3;
        return FragmentEventReportedBinding.inflate(layoutInflater, container, attachToParent);
    }
}
