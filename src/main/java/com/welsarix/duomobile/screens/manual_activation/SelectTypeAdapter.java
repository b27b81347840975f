/*
 * Renders a fixed-shape list of activation types in two row kinds. Positions 0 and 2 are section
 * dividers showing only a label. Every other position is a body row with a label, an icon loaded
 * through Picasso from a resource id, and a separator whose visibility depends on position.
 * Reporting two view types keeps recycled divider and body views apart, so createView and bindView
 * can assume the layout matches the position. labels and iconResIds are parallel by position, and
 * iconResIds is never read at divider positions.
 */
package com.welsarix.duomobile.screens.manual_activation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.screens.otpaccounts.BindableAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

// TODO: Lots of repetition with the {@link ThirdPartyIconAdapter}
public class SelectTypeAdapter extends BindableAdapter {

    private final Picasso picasso;
    private final List<String> labels;
    private final List<Integer> iconResIds;

    public SelectTypeAdapter(Context context, Picasso picasso, List<String> labels,
            List<Integer> iconResIds) {
        super(context);
        this.picasso = picasso;
        this.labels = labels;
        this.iconResIds = iconResIds;
    }

    @Override
    public int getItemViewType(int position) {
        // The divider positions are hard-wired, so position 1 is the only body row under the first
        // divider. bindView repeats the same test and must change together with this one.
        if (position == 0 || position == 2) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, since ListView keeps
        // one recycle pool per type.
        return 2;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, int position, ViewGroup container) {
        View ret;
        switch (getItemViewType(position)) {
            case 0://divider
                ret = inflater.inflate(R.layout.manual_activation_list_divider, container, false);
                break;
            case 1://body
                ret = inflater.inflate(R.layout.manual_activation_select_type_item, container, false);
                break;
            default:
                // Unreachable while getItemViewType returns only 0 or 1.
                throw new RuntimeException("Can't reach here!");
        }
        return ret;
    }

    @Override
    public final void bindView(Object item, int position, View view) {
        if (position == 0 || position == 2) {
            //divider
            TextView text = ButterKnife.a(view, R.id.manual_activation_list_divider_item_text);
            text.setText(labels.get(position));
        } else {
            //body
            View divider = ButterKnife.a(view, R.id.manual_activation_select_type_item_divider);
            // Position 1 is the first body row after a divider, so its separator is hidden while
            // later body rows show theirs. Visibility is set on every bind because a recycled body
            // view may arrive in either state.
            if (position == 1) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            TextView text = ButterKnife.a(view, R.id.manual_activation_select_type_item_text);
            text.setText(labels.get(position));

            ImageView icon = ButterKnife.a(view, R.id.manual_activation_select_type_item_icon);

            // iconResIds needs an entry at every body position. For labels of size 5, indices 1, 3
            // and 4 are read.
            RequestCreator rc = picasso.a(iconResIds.get(position));
            rc.d = true;
            rc.a(icon, null);
        }
    }
}
