/*
 * Adapts a list of card view models to a RecyclerView whose rows are reordered by dragging a
 * handle or by up and down buttons. The handle listener is set once per holder and calls back into
 * this adapter. moveItem swaps entries in the shared items list, recomputes the two edge flags
 * only for the swapped positions, then notifies the view.
 */
package app.elnemex

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.move_account.ElneMexCardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class ElneMexAdapter(@JvmField val items: ArrayList<ElneMexCardViewModel>) :
    RecyclerView.Adapter<ElneMexViewHolder>() {

    val itemTouchHelper = ItemTouchHelper(ElneMexTouchCallback(this))

    /**
     * The list must be non-empty, since first() and last() throw otherwise. The first item starts
     * with mutableEnabled false and the last with mutableSelected false.
     */
    init {
        items.first().mutableEnabled.value = false
        items.last().mutableSelected.value = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElneMexViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val holder = ElneMexViewHolder(
            inflater.inflate(
                R.layout.row_move_account_card,
                parent,
                false
            ) as ElneMexCardView
        )
        val touchListener = ElneMexDragTouchListener(this, holder)
        holder.dragHandle.setOnTouchListener(touchListener)
        return holder
    }

    override fun onBindViewHolder(holder: ElneMexViewHolder, position: Int) {
        val model = items[position]
        holder.card.bind(model)

        // Listeners are rebuilt on each bind so a recycled holder acts on the model now at this
        // position.
        holder.card.binding.moveUpButton.setOnClickListener(ElneMexClickListener(
            model,
            0
        ))
        holder.card.binding.moveDownButton.setOnClickListener(ElneMexClickListener(
            model,
            1
        ))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Out-of-range indexes are ignored. With three items, moveItem(1, 2) swaps them. The item now
     * at 1 gets both flags true, and the one at 2 gets mutableSelected false because 2 is
     * lastIndex. Other items keep their flags.
     */
    fun moveItem(dragIndex: Int, targetIndex: Int) {
        if (dragIndex < 0 || dragIndex >= items.size) {
            return
        }
        if (targetIndex < 0 || targetIndex >= items.size) {
            return
        }

        Collections.swap(items, dragIndex, targetIndex)

        items[dragIndex].apply {
            this.mutableEnabled.value = dragIndex != 0
            this.mutableSelected.value = dragIndex != items.lastIndex
        }

        items[targetIndex].apply {
            this.mutableEnabled.value = targetIndex != 0
            this.mutableSelected.value = targetIndex != items.lastIndex
        }

        notifyItemMoved(dragIndex, targetIndex)
    }
}
