package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** View binding of the colour palette (grid_palette): its page tabs and pager. variant is the layout variant. */
class GridPaletteBinding(
    val root: ConstraintLayout,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val variant: Int,
)
