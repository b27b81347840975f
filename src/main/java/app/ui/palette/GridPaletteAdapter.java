/*
 * Shows the pages of a grid palette in a RecyclerView, one page per item. Each page is a list of
 * numbers, and binding fills a GridLayout with one SelectableGridItem per number. Taps on any item
 * go back to the shared CustomizeAccountViewModel, which also supplies the column count and the
 * selected color view for every grid.
 */
package app.ui.palette;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.accountselect.SelectableGridItem;
import app.customize.CustomizeAccountViewModel;
import app.ui.binding.SwitchableViewBinding;

import com.welsarix.duomobile.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class GridPaletteAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Each element must be a List of Number; onBindViewHolder casts to both types, so any other
     * element throws ClassCastException.
     */
    public final List gridPalettePages;
    public final CustomizeAccountViewModel viewModel;

    public GridPaletteAdapter(final Context context, final List gridPalettePages, final CustomizeAccountViewModel viewModel) {
        this.context = context;
        this.gridPalettePages = gridPalettePages;
        this.viewModel = viewModel;
    }

    @Override
    public final int getItemCount() {
        return this.gridPalettePages.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final GridPaletteViewHolder gridPaletteViewHolder = (GridPaletteViewHolder)holder;
        final List list = (List)this.gridPalettePages.get(n);
        // The grid is emptied before it is refilled because holders are recycled; without that,
        // items left from an earlier page would stay beside the new ones. The column count is read
        // again from the view model on every bind.
        final SwitchableViewBinding binding = gridPaletteViewHolder.binding;
        ((GridLayout)binding.tagObject).removeAllViews();
        ((GridLayout)binding.tagObject).setColumnCount(this.viewModel.paletteSize);
        for (final Number n2 : (List<Number>)list) {
            final View viewGroup = new SelectableGridItem(this.viewModel.selectedColorView, item -> { this.viewModel.onGridItemSelected((SelectableGridItem) item); return kotlin.Unit.INSTANCE; }, n2.intValue(), this.context);
            final GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Integer.MIN_VALUE is GridLayout.UNDEFINED, so each item goes into the next free
            // cell. Weight 1 in every column lets the columns share spare width evenly; with
            // paletteSize 4, each column takes a quarter of the row.
            layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
            // Height copies whatever width setting the fresh params hold, so both dimensions use
            // the same setting.
            layoutParams.height = layoutParams.width;
            viewGroup.setLayoutParams(layoutParams);
            ((GridLayout)binding.tagObject).addView(viewGroup);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final android.view.ViewGroup recyclerView, final int n) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated with attachToRoot false, because RecyclerView adds the view itself.
        final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_grid_selector, recyclerView, false);
        if (inflate != null) {
            final GridLayout layout = (GridLayout)inflate;
            return new GridPaletteViewHolder(new SwitchableViewBinding(layout, layout, 5));
        }
        // Reached only when inflation returns null.
        throw new NullPointerException("rootView");
    }
}
