/*
 * A RecyclerView adapter that lists the account types a user can add, one row per
 * AddAccountListItem, each showing an icon and a name. onCreateViewHolder inflates a row and wraps
 * it in a ScannerHolder that shares the adapter's EventQueue listener; onBindViewHolder fills the
 * row from items and installs a debounced click handler carrying the holder and the item. The
 * items field starts empty and is replaced by plain assignment; this class never calls a notify
 * method, so code that assigns items must do so for the rows to refresh.
 */
package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lambda.SwitchLambda2;
import app.ui.binding.AddAccountTypeBinding;
import app.ui.support.DebouncedClickListener;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;

import java.util.List;



public final class AddAccountTypeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final EventQueue listener;
    public List items;

    public AddAccountTypeAdapter(EventQueue listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Starting with an empty list makes getItemCount return 0 until items is assigned, so the
        // RecyclerView draws nothing rather than failing on null.
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        EventQueue listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        // attachToRoot is false because the RecyclerView adds the row itself; every holder
        // receives the same listener instance.
        return new ScannerHolder(AddAccountTypeBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_add_account_type, parent, false)), listener);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder; the item is looked up
        // by the bound position, so items must not change between the count and the bind.
        ScannerHolder $this$onBindViewHolder_u24lambda_u240 = (ScannerHolder) holder;
        AddAccountListItem item = (AddAccountListItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        AddAccountTypeBinding binding = $this$onBindViewHolder_u24lambda_u240.binding;
        ((ImageView) binding.icon).setImageURI(item.getIconUri());
        TextView textView = (TextView) binding.name;
        String name = item.getName();
        textView.setText(name);
        View $this$onBindViewHolder_u24lambda_u240_u24lambda_u2439 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue($this$onBindViewHolder_u24lambda_u240_u24lambda_u2439, "binding.root");
        // The click listener is replaced on every bind, so a recycled row reports the item it
        // currently shows and not the one it showed before.
        $this$onBindViewHolder_u24lambda_u240_u24lambda_u2439.setOnClickListener(new DebouncedClickListener(new SwitchLambda2($this$onBindViewHolder_u24lambda_u240, 20, item)));
    }
}
