/*
 * Compose pieces for the event screens. Callers own the query text, selection and colours and hear
 * of changes only through untyped callbacks, while slot lambdas are called directly with the
 * current composer and a zero changed mask. Colours arrive as Long values that color() reads as a
 * Compose Color's packed bits, so a plain ARGB number does not give its colour; pass a Color's own
 * value. tabContent is the one piece that writes state: it stores the tapped index into the shared
 * TabState.
 */
@file:JvmName("EventComposables")

package app.ui.event

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import state.TabState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.SearchWidgetState

// The event screens' composables (colours are packed colour values).

private fun color(value: Long) = Color(value.toULong())

/** [text] placed across the width by [textAlignment] (-1 start, 1 end), dimmed when disabled. */
@Composable
fun label(modifier: Modifier = Modifier, text: String, textAlignment: Float, enabled: Boolean, foreground: Long) {
    // Horizontal bias runs from -1 (start) to 1 (end), and 0 centres; values in between scale
    // linearly, so 0.5 puts the text three quarters of the way across the free space.
    Box(modifier.fillMaxWidth(), contentAlignment = BiasAlignment(textAlignment, 0f)) {
        // Disabled text still takes its full space and only draws at 40% opacity.
        Text(text, Modifier.alpha(if (enabled) 1f else 0.4f), color(foreground))
    }
}

/** A titled search field: typing reports the text, the search key reports the query, the button acts. */
@Composable
fun searchBar(
    modifier: Modifier,
    title: String,
    selectedValue: Long,
    onValue: (Any?) -> Any?,
    onAction: () -> Any?,
    onValueChange: (Any?) -> Any?,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The field always shows title, so typed text appears only after the caller feeds it back
        // from onValueChange; the search key reports that same shown text to onValue.
        TextField(
            title,
            { onValueChange(it) },
            Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onValue(title) }),
        )
        TextButton({ onAction() }) { Text("Search", color = color(selectedValue)) }
    }
}

/** [extra] on a surface of [shape], in [foreground] with [trailingContent] as its content colour. */
@Composable
fun surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    foreground: Long,
    trailingContent: Long,
    tint: Float = 0f,
    extra: ComposableLambda,
) {
    // tint becomes the elevation in dp, so the default 0 draws no shadow; text and icons inside
    // take trailingContent as their colour.
    Surface(modifier, shape, color(foreground), color(trailingContent), elevation = tint.dp) { extra(currentComposer, 0) }
}

/** The open search widget: a field for [query] with [hint]; search, clear and close report back. */
@Composable
fun searchWidget(
    modifier: Modifier,
    query: String,
    value: Long,
    defaultValue: Long,
    state: SearchWidgetState,
    hint: String,
    onQueryChange: (Any?) -> Any?,
    onSearch: () -> Any?,
    onClear: (Any?) -> Any?,
    onDismiss: () -> Any?,
) {
    // Returns before emitting anything, so a closed widget takes no space; every other state shows
    // it.
    if (state == SearchWidgetState.CLOSED) return
    Surface(modifier.fillMaxWidth(), color = color(defaultValue), contentColor = color(value)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The field shows query, so each keystroke must come back through onQueryChange; the
            // hint appears only while query is empty.
            TextField(
                query,
                { onQueryChange(it) },
                Modifier.weight(1f),
                placeholder = { Text(hint) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            )
            // One button with two roles: for query "run" it reads Clear and reports an empty
            // string to onClear, and for an empty query it reads Close and calls onDismiss.
            TextButton({ if (query.isNotEmpty()) onClear("") else onDismiss() }) { Text(if (query.isNotEmpty()) "Clear" else "Close") }
        }
    }
}

/**
 * A scrolling column, [tint] behind it and [contentPadding] inside; tapping it runs [content] when
 * [enabled]; [footer] fills it.
 */
@Composable
fun contentColumn(
    content: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    tint: Long,
    scrollPosition: ScrollState = rememberScrollState(),
    footer: (ColumnScope, Composer, Int) -> Any?,
) {
    // Modifier order matters: the background and the tap area cover the whole viewport, while the
    // padding sits inside the scroll and so scrolls away with the content.
    Column(
        modifier.background(color(tint)).clickable(enabled) { content() }.verticalScroll(scrollPosition).padding(contentPadding),
    ) {
        footer(this, currentComposer, 0)
    }
}

/** The screen header: a hero area [heroHeight] high showing the [titleRes] text over [imageRes]. */
@Composable
fun screenHeader(modifier: Modifier, titleRes: Int, heroHeight: Float, imageRes: Int) {
    // Children align to the bottom start, so the title lands at the lower left over the image;
    // heroHeight 200f gives a 200 dp tall header.
    Box(modifier.fillMaxWidth().height(heroHeight.dp), contentAlignment = Alignment.BottomStart) {
        // Android resource ids are never 0, so 0 here and for titleRes leaves that part out; the
        // image is drawn first and sits under the title.
        if (imageRes != 0) androidx.compose.foundation.Image(painterResource(imageRes), null, Modifier.matchParentSize())
        if (titleRes != 0) Text(stringResource(titleRes), Modifier.padding(16.dp))
    }
}

/** The header's round avatar spot, [avatarSize] across; tapping it runs [title]. */
@Composable
fun avatarHeader(modifier: Modifier = Modifier, avatarSize: Float, title: () -> Any?) {
    Box(modifier.fillMaxWidth().padding(16.dp)) {
        // Clipping before background and clickable makes both the grey fill and the tap ripple
        // round; avatarSize 48f gives a 48 dp circle.
        Box(Modifier.size(avatarSize.dp).clip(CircleShape).background(Color.LightGray).clickable { title() })
    }
}

/** [paddedText] followed by [text] as a link; tapping the link runs [onClick]. */
@Composable
fun linkText(modifier: Modifier = Modifier, paddedText: String, text: String, onClick: () -> Any?) {
    // No space goes between the two texts, so any gap must be part of paddedText; only the second
    // text takes taps.
    Row(modifier) {
        Text(paddedText)
        Text(text, Modifier.clickable { onClick() }, textDecoration = TextDecoration.Underline)
    }
}

/** A row of [content] inside [contentPadding]; tapping it runs [onClick] when [enabled]. */
@Composable
fun clickableRow(
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: ComposableLambda,
) {
    // clickable comes before padding, so taps on the padding count too; with enabled false the row
    // ignores taps but still lays out.
    Row(modifier.clickable(enabled) { onClick() }.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
        content(currentComposer, 0)
    }
}

/** [title] and [subtitle] over [content]. */
@Composable
fun titledContent(content: (Any?, Any?) -> Any?, title: String, subtitle: String = "") {
    Column {
        Text(title)
        if (subtitle.isNotEmpty()) Text(subtitle)
        content(currentComposer, 0)
    }
}

/** [content] over a button per option of [options]; the [selectedIndex] one is bold, a tap reports its index. */
@Composable
fun filterSelector(modifier: Modifier = Modifier, options: FilterOptions, onSelect: (Any?) -> Any?, selectedIndex: Int?, content: ComposableLambda) {
    Column(modifier) {
        content(currentComposer, 0)
        Row {
            // Buttons keep the list order and report their zero-based index: selectedIndex 2 bolds
            // the third label, and a null or out-of-range index bolds none.
            options.labels.forEachIndexed { index, label ->
                TextButton({ onSelect(index) }) { Text(label, fontWeight = if (index == selectedIndex) FontWeight.Bold else null) }
            }
        }
    }
}

/** The tabs of [tabState]: a tap selects one and runs [onSelect]; a bar runs while [refreshing]. [owner] is not read. */
@Composable
fun tabContent(tabState: TabState, owner: Any?, refreshing: Boolean, onSelect: () -> Any?, modifier: Modifier) {
    Column(modifier) {
        // The default indicator looks up tab positions by selected, so selected must be a valid
        // index into titles.
        TabRow(tabState.selected) {
            // A tap writes selected into the caller's TabState before onSelect runs, so the
            // callback already sees the new index.
            tabState.titles.forEachIndexed { index, title ->
                Tab(index == tabState.selected, { tabState.selected = index; onSelect() }, text = { Text(title) })
            }
        }
        // The bar has no progress value, so it animates without end, and it shows below the tabs
        // only while refreshing is true.
        if (refreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}
