package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

/** View binding of the account card that the customize screen shows (account_card of fragment_customize_account). */
class AccountCardBinding(
    val root: CardView,
    val accountLabel: TextView,
    val accountTypeLabel: TextView,
    val colorBar: View,
    val customerLogo: ImageView,
)
