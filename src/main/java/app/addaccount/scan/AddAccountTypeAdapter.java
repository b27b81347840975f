package app.addaccount.scan;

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

import kotlin.collections.EmptyList;

import p4.t1_2;
import p4.v0_2;

/**
 * Adapter for the account-type list. It starts with an empty list, so a() returns 0 until items is
 * assigned.
 */
public final class AddAccountTypeAdapter extends v0_2 {
    public final EventQueue listener;
    public List items;

    public AddAccountTypeAdapter(EventQueue listener) {
        ah.g_2.G(listener, "listener");
        this.listener = listener;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final t1_2 h(RecyclerView parent, int viewType) {
        ah.g_2.G(parent, "parent");
        int companion = ScannerHolder.Companion;
        EventQueue listener = this.listener;
        ah.g_2.G(listener, "listener");
        // attachToRoot is false because the RecyclerView attaches the row itself, and attaching it
        // here as well would add it twice.
        return new ScannerHolder(AddAccountTypeBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_add_account_type, parent, false)), listener);
    }

    @Override
    public final void f(t1_2 holder, int position) {
        ScannerHolder $this$onBindViewHolder_u24lambda_u240 = (ScannerHolder) holder;
        // items must hold AddAccountListItem entries, or this cast throws.
        AddAccountListItem item = (AddAccountListItem) this.items.get(position);
        ah.g_2.G(item, "item");
        AddAccountTypeBinding binding = $this$onBindViewHolder_u24lambda_u240.binding;
        ((ImageView) binding.icon).setImageURI(item.getIconUri());
        TextView textView = (TextView) binding.name;
        String name = item.getName();
        textView.setText(name);
        View $this$onBindViewHolder_u24lambda_u240_u24lambda_u2439 = binding.getRoot();
        ah.g_2.F($this$onBindViewHolder_u24lambda_u240_u24lambda_u2439, "binding.root");
        // The listener is rebuilt on every bind, so a recycled row always reports the item it was
        // bound to last.
        $this$onBindViewHolder_u24lambda_u240_u24lambda_u2439.setOnClickListener(new DebouncedClickListener(new SwitchLambda2($this$onBindViewHolder_u24lambda_u240, 20, item)));
    }
}
