/*
 * Splits view production in two. createView runs only when no recycled view is offered, and
 * bindView runs on every request with the item from getItem and the position. getView and
 * getDropDownView take the same path with the same createView, so drop-down rows use the main row
 * layout. Subclasses whose getItem returns null receive null in bindView and must read their data
 * by position.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An {@link android.widget.Adapter} that separates creating a view from binding an item to it.
 *
 * This is not thread safe.
 */
public abstract class BindableAdapter<T> extends BaseAdapter {

    /**
     * Public so subclasses can reach resources. ThirdPartyIconAdapter reads display density from
     * it.
     */
    public final Context context;
    private final LayoutInflater inflater;

    public BindableAdapter(Context context) {
        this.context = context;
        // Created once and handed to every createView call.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        View view;
        if (convertView == null) {
            view = createView(inflater, position, container);
            // Fails at once with a clear message rather than passing null into bindView.
            if (view == null) {
                throw new IllegalStateException(
                        "newView result must not be null."
                );
            }
        } else {
            // A recycled view is reused as is. This relies on getItemViewType so that the view
            // offered has the layout this position expects.
            view = convertView;
        }
        bindView(getItem(position), position, view);
        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup container) {
        View view;
        if (convertView == null) {
            view = createView(inflater, position, container);
            if (view == null) {
                throw new IllegalStateException("newDropDownView result must not be null.");
            }
        } else {
            view = convertView;
        }
        bindView(getItem(position), position, view);
        return view;
    }

    public abstract View createView(LayoutInflater inflater, int position, ViewGroup container);

    public abstract void bindView(T item, int position, View view);
}
