package unnamed

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of fragment_customize_account. variant is the layout variant. */
class FragmentCustomizeAccountBinding(
    val root: ConstraintLayout,
    val card: AccountCardBinding,
    val palette: GridPaletteBinding,
    val saveButton: Button,
    val variant: Int,
)
