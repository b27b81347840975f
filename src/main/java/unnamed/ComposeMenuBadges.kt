@file:JvmName("ComposeMenuBadges")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

import com.welsarix.duomobile.R

/** The app version the drawer's footer shows; tapping it ten times reveals the overrides entry. */
const val MENU_VERSION = "4.126.0.0"

/**
 * Shows count as text inside a small rounded badge. Any int is rendered as digits; only
 * MenuItemRow decides when a badge appears, and it calls this with positive counts only.
 */
@Composable
fun CountBadge(count: Int) {
    Box(
        Modifier
            .sizeIn(minWidth = dimensionResource(R.dimen.spacing_2), minHeight = dimensionResource(R.dimen.spacing_2))
            .clip(RoundedCornerShape(50))
            .background(colorResource(R.color.blue_6))
            .padding(horizontal = dimensionResource(R.dimen.spacing_1)),
        contentAlignment = Alignment.Center
    ) {
        BasicText(count.toString(), style = TextStyle(color = Color.White))
    }
}

/**
 * A row with an icon, the name label and, when count > 0, a count badge plus a plural content
 * description. When count <= 0 the row has neither.
 */
@Composable
fun MenuItemRow(icon: Painter, name: String, count: Int) {
    val description = if (count > 0) {
        pluralStringResource(R.plurals.menu_overrides_badge_content_description, count, count)
    } else {
        null
    }
    val semantics = if (description != null) Modifier.semantics { contentDescription = "$name, $description" } else Modifier
    Row(
        Modifier.padding(start = dimensionResource(R.dimen.spacing_2)).then(semantics),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(icon, null, Modifier.size(dimensionResource(R.dimen.spacing_3)))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            BasicText(
                name,
                Modifier.weight(1f).padding(vertical = dimensionResource(R.dimen.spacing_2)),
                style = TextStyle(color = colorResource(R.color.text_color))
            )
            if (count > 0) {
                CountBadge(count)
            }
        }
    }
}

/**
 * The menu: one row per item (the row of the current top-level destination, index, is
 * highlighted; a tap passes the item's destination to onSelect), then the version footer, whose
 * taps go to onFooterClick.
 */
@Composable
fun ItemListSection(index: Int, onSelect: (Int) -> Unit, items: List<*>, onFooterClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.background))
            .padding(top = dimensionResource(R.dimen.spacing_8), bottom = dimensionResource(R.dimen.spacing_4))
    ) {
        for (entry in items) {
            val item = entry as MenuItem2
            val title = when (val text = item.title) {
                is ResourceText -> stringResource(text.resId)
                else -> (text as PlainText).text
            }
            val highlight = if (item.topLevelId == index) Modifier.background(colorResource(R.color.highlight)) else Modifier
            Box(Modifier.fillMaxWidth().then(highlight).clickable { onSelect(item.destinationId) }) {
                MenuItemRow(painterResource(item.iconResId), title, item.badgeCount)
            }
        }
        ActionLink(stringResource(R.string.menu_version, MENU_VERSION), onFooterClick)
    }
}

/**
 * Collects the current items from menu.menuItemsFlow and passes them on with the footer click
 * callback.
 */
@Composable
fun FooterSection(index: Int, onSelect: (Int) -> Unit, menu: MainMenuViewModel, onFooterClick: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val items by (menu.menuItemsFlow as kotlinx.coroutines.flow.StateFlow<List<*>>).collectAsState()
    ItemListSection(index, onSelect, items, onFooterClick)
}

/** Clickable text with start padding. */
@Composable
fun ActionLink(name: String, onClick: () -> Unit) {
    BasicText(
        name,
        Modifier
            .padding(start = dimensionResource(R.dimen.spacing_4))
            .clickable(onClick = onClick),
        style = TextStyle(color = colorResource(R.color.text_color))
    )
}
