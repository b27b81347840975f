/*
 * Adapts a list of OTP accounts into rows of a drag-sortable list and writes the list widget's
 * drop and remove events back to the same backing list. Each row shows the account label, an admin
 * badge for admin Duo accounts and an optional logo loaded through Picasso. Order changes only on
 * drop, since drag does nothing.
 */
package com.welsarix.duomobile.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarix.duokit.DuoAccount;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duomobile.R;
import com.mobeta.android.dslv.DragSortListView.DragSortListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class DragSortArrayAdapter extends ArrayAdapter<OtpAccount> implements DragSortListener {

    Picasso picasso;

    public DragSortArrayAdapter(Context context, List<OtpAccount> objects, Picasso picasso) {
        super(context, R.layout.list_item_sorted_account, android.R.id.text1, objects);
        this.picasso = picasso;
    }

    public void drag(int from, int to) {
    }

    /**
     * Moves the item by removing it and reinserting it, so to is an index into the list after
     * removal: with [A,B,C,D], drop(0,2) gives [B,C,A,D]. Equal indices change nothing and skip
     * the refresh.
     */
    public void drop(int from, int to) {
        if( from != to) {
            OtpAccount item = getItem(from);
            remove(item);
            insert(item, to);
            notifyDataSetChanged();
        }
    }

    public void remove(int which) {
        remove(getItem(which));
    }

    /**
     * convertView is reused when given, so every view in the row must be set on each call;
     * otherwise a recycled row would keep the previous account's badge or logo.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.list_item_sorted_account, parent, false);
        }

        TextView adminView = (TextView) convertView.findViewById(R.id.admin_label);
        TextView nameView = (TextView) convertView.findViewById(R.id.account_name);
        ImageView logoView = (ImageView) convertView.findViewById(R.id.account_logo);

        OtpAccount account = getItem(position);

        nameView.setText(account.getLabel());

        // The badge needs both checks: plain OTP accounts never show it, and Duo accounts show it
        // only when isAdmin is true.
        if (account instanceof DuoAccount && ((DuoAccount) account).isAdmin()) {
            adminView.setVisibility(View.VISIBLE);
        } else {
            adminView.setVisibility(View.GONE);
        }

        // Without a logo URI the image view is hidden, not left showing a stale image from a
        // recycled row.
        if (account.getLogoUri() != null) {
            logoView.setVisibility(View.VISIBLE);

            RequestCreator requestCreator = picasso.load(account.getLogoUri());
            requestCreator.d = true;
            requestCreator.into(logoView, null);
        } else {
            logoView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
