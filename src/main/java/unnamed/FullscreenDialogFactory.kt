package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.welsarix.duomobile.R
import com.squareup.workflow1.ui.modal.b
import java.util.LinkedList

/**
 * Full screen dialog container whose window takes its background color from a hint tag found in the dialog's views.
 */
internal class FullscreenDialogFactory(
    context: Context
) : b(
    context
) {

    companion object {
        @JvmField
        val FACTORY = ContainerBinding(2)
    }

    override fun b(
        rendering: Any,
        viewEnvironment: ViewState2
    ): DialogRef {
        val initialValue = ProvidedValue(
            rendering,
            ViewPhase.BUILD
        )
        val registry: DefaultPolicy = viewEnvironment.get(DefaultPolicy)
        val view: View = ViewRenderer.render(
            registry,
            initialValue,
            viewEnvironment,
            getContext(),
            this,
            null
        )
        ViewUpdater.prepare(view)
        val dialog = Dialog(
            getContext(),
            R.style.Persona_Inquiry2_DialogFullscreen
        )

        /*
        * Walk the complete view tree below the root view. The first background color hint found
        * is applied to the window.
        */
        val visited = mutableListOf<View>()
        val queue = LinkedList<View>()
        // push adds at the head and pollFirst takes from the head, so this is depth first in tree
        // order. For a root with children A, B, C the order is A, A's subtree, then B, then C.
        queue.push(view)
        while (!queue.isEmpty()) {
            val current = checkNotNull(queue.pollFirst())
            if (current is ViewGroup) {
                val children = current.children.toList()
                children.reversed().forEach(queue::push)
            }
            // The root's own tag is never considered.
            if (current != view) {
                visited += current
            }
        }
        // Tags that are not Int are skipped instead of failing the cast.
        val colorHint = visited.firstNotNullOfOrNull {
            it.getTag(R.id.pi2_background_color_hint) as? Int?
        }
        val contentView = view
        dialog.also {
            it.setContentView(contentView)
            val window = it.window
            if (window != null) {
                // Without a hint the status bar color is left unchanged.
                if (colorHint != null) {
                    StatusBarStyler.setStatusBarColor(
                        window,
                        colorHint
                    )
                }
                window.setBackgroundDrawable(null)
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                window.setLayout(-1, -1)
                Api20Helper.setLightStatusBar(window, false)
            }
            it.setOnKeyListener(DialogKeyListener(contentView))
        }
        return DialogRef(rendering, viewEnvironment, dialog, view)
    }

    override fun d(
        dialogRef: DialogRef
    ) {
        val update = ProvidedValue(
            dialogRef.rendering,
            ViewPhase.UPDATE
        )
        // extra must hold the View built in b; the cast throws otherwise.
        ViewUpdater.update(dialogRef.extra as View, update, dialogRef.viewEnvironment)
    }
}
