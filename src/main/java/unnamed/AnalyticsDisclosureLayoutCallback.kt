package unnamed

import android.view.View
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment

/**
 * Runs once the analytics disclosure screen has been laid out: when its scrolled text is taller
 * than the room the screen leaves it above the buttons, the illustration is hidden so more of the
 * text shows. Nothing else reads the binding's illustration and scrolled content.
 */
class AnalyticsDisclosureLayoutCallback(
    val root: View,
    val fragment: AnalyticsDisclosureFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The view may be gone by the time the layout pass runs.
        val binding = fragment.binding ?: return
        // Layouts without the scrolled content keep their illustration.
        val content = binding.scrolledContent ?: return
        if (content.height > (content.parent as View).height) {
            binding.illustration.visibility = View.GONE
        }
    }
}
