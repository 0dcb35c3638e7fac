/*
 * Routes one-argument callbacks by caseIndex: each case casts target and the argument to the types
 * it needs, then either calls into the target or builds a return value from both. Cases 0 to 21
 * are explicit, and every other index, negatives included, falls to the final factory branch. Most
 * cases are short adapters for clicks, navigation, sharing, repository lookups and LiveData. Case
 * 13 is the exception. It sizes a border stroke from the draw scope and picks a drawing strategy
 * by outline kind. For generic outlines it renders into a bitmap that it keeps in the node's
 * BorderCache, so later calls can reuse it.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.node.TraversableNode
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.detail.DetailViewModel
import app.data.local.RankingFiltersQuery
import app.followers.FollowerAdapter
import app.participant.story.LoadStoryParticipant
import app.participant.story.StoryViewModel
import app.participants.EntryAdapter
import app.participants.ParticipantAdapter
import app.ranking.RankingViewModel
import app.sync.EventRepository
import app.tracking.RaceStateWhenMappings
import app.tracking.TrackingModeBlock
import app.tracking.TrackingViewModel
import b2.ScrollableContainerNode
import b4.ImageBitmapConfig
import b4.Outline
import b4.SolidColor
import com.mylaps.eventapp.londonlandmarkshalf.R
import directions.ArticleDirection
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.launch
import n2.m0_2
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import x1.h1_2
import app.scroll.t1_2

/** Shared single-argument callback; [caseIndex] selects what is done with [target] and the argument. */
class DispatchFunction(val caseIndex: Int, val target: Any?) : Function1<Any?, Any?> {
    /**
     * Every case casts with as, so pairing a caseIndex with the wrong target or argument type
     * throws ClassCastException. Cases without their own return fall through to the Unit at the
     * end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val receiver = target as TextInputCommandReceiver
                val command = p1 as TextInputCommand
                // The result of receiver.a is not returned, so this case yields Unit.
                receiver.a(command)
            }
            1 -> {
                val viewModel = target as DetailViewModel
                val id = p1 as Long
                val repository = viewModel.repository
                // Returns whatever repository.getById produces for the id, unchanged.
                return repository.getById(id)
            }
            2 -> {
                val controller = target as x0.n_2
                // p1 is passed uncast, so an argument of any type reaches controller.k.
                controller.k(p1)
            }
            3 -> {
                val onValue = target as Function2<Any?, Any?, Any?>
                val animationState = p1 as x1.h_2
                val converter = x1.d_2.j
                // The value held in animationState.e and the converted animationState.f go to
                // onValue, and the callback's result is discarded.
                onValue.invoke(animationState.e.value, converter.b.invoke(animationState.f))
            }
            4 -> {
                val viewModel = target as TrackingViewModel
                val participant = p1 as Participant?
                val raceState = participant?.state?.raceState
                // A participant without a race state yields MutableLiveData(null). Switch-map value 1 passes
                // mode 0 to TrackingModeBlock, and every other state passes 1.
                return if (raceState == null) {
                    MutableLiveData(null)
                } else {
                    // The raceState ordinal indexes the switch-map table, and each call returns a
                    // new LiveData rather than a shared one.
                    when (RaceStateWhenMappings.`$SwitchMap$nu$veldezo$event_core$data$model$RaceState`[raceState.ordinal]) {
                        1 -> liveData(EmptyCoroutineContext, block = TrackingModeBlock(viewModel, null, 0))
                        else -> liveData(EmptyCoroutineContext, block = TrackingModeBlock(viewModel, null, 1))
                    }
                }
            }
            5 -> {
                val fragment = target as SettingsUnitsFragment
                val units = p1 as List<Any?>
                val adapter = fragment.adapter
                // The diff is calculated while the adapter still holds its previous items, before
                // they are cleared. The 3 and the adapter go into the callback along with the new
                // list.
                val diffResult = diffing.DiffCalculator.calculate(featurelist.FeatureDiffCallback(adapter, units, 3))
                val items = adapter.items
                items.clear()
                (items as ArrayList<Any?>).addAll(units)
                // Updates are dispatched only after items holds the new list, so the adapter
                // already shows the new contents when the notifications arrive.
                diffResult.dispatchUpdatesTo(listupdates.AdapterUpdateCallback(11, adapter))
            }
            6 -> {
                p1 as xc.g_2
                // The argument is only type-checked. The result is the target itself, cast to
                // hc.k_2.
                return target as hc.k_2
            }
            7 -> {
                val counter = target as kotlin.jvm.internal.w_2
                val item = p1 as u50.a_2
                // The string is counter.a before its increment, a colon, then item.c. If a starts
                // at 0, the first call gives "0:" followed by c and leaves a at 1, so successive
                // calls number their items.
                return "${counter.a++}:${item.c}"
            }
            8 -> {
                val adapter = target as FollowerAdapter
                val position = p1 as Int
                // The row at position is fetched through adapter.p and passed to the click
                // callback. The cast throws if that row is not a Follower.
                adapter.onFollowerClick.invoke(adapter.p(position) as Follower)
            }
            9 -> {
                val adapter = target as EntryAdapter
                val position = p1 as Int
                // Unlike cases 8 and 10, the callback receives the row's value rather than the row
                // itself.
                adapter.onItemClick.invoke(adapter.p(position).value)
            }
            10 -> {
                val adapter = target as ParticipantAdapter
                val position = p1 as Int
                // The cast throws if the row at position is not a Participant.
                adapter.onParticipantClick.invoke(adapter.p(position) as Participant)
            }
            11 -> {
                val fragment = target as FeaturedArticleFragment
                val id = p1 as Long
                // The id and 0 become an ArticleDirection that goes to jf.h_2.P with the host
                // activity. requireActivity throws IllegalStateException when the fragment is not
                // attached.
                val destination = ArticleDirection(id, 0)
                jf.h_2.P(fragment.requireActivity(), destination)
            }
            12 -> {
                val fragment = target as GeneralArticleFragment
                val id = p1 as Long
                // Same steps as case 11, for GeneralArticleFragment.
                val destination = ArticleDirection(id, 0)
                jf.h_2.P(fragment.requireActivity(), destination)
            }
            13 -> {
                val borderNode = target as z1.BorderModifierNode
                val drawScope = p1 as y3.CacheDrawScope
                // The node's q cache is created on first use and shared by the generic and rounded
                // branches. Both reuse its d path, and the generic branch also keeps bitmap,
                // canvas and draw scope in its a, b and c fields.
                val width = borderNode.r
                val result: Any?
                if (drawScope.a() * width >= 0.0f && a4.e_2.d(drawScope.a.g()) > 0.0f) {
                    // When r is 0 (Dp.Hairline), the stroke is fixed at 1.0 instead of the
                    // rounded-up scaled width.
                    val borderWidth = if (borderNode.r == 0.0f) {
                        1.0f
                    } else {
                        ceil(drawScope.a() * borderNode.r)
                    }
                    // Example: drawScope.a() of 2 and r of 1.5 give ceil(3.0) = 3. If a4.e_2.d of
                    // the size is 10, the cap is ceil(5) = 5, so strokeWidth is 3 and halfStroke
                    // is 1.5.
                    val strokeWidth = min(borderWidth, ceil(a4.e_2.d(drawScope.a.g()) / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Two floats packed into one long: high 32 bits and low 32 bits
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val insetWidth = Float.fromBits((drawScope.a.g() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((drawScope.a.g() and 0xffffffffL).toInt()) - strokeWidth
                    // With a 3-pixel stroke, a 40 by 20 size becomes 37 by 17, drawn from topLeft
                    // (1.5, 1.5). A stroke centred on that rectangle's edge then ends at the
                    // original bounds.
                    val insetSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * 2
                    // Example: a stroke of 3 against a size measure of 5 gives 6 > 5, so fillArea
                    // is true. The branches below then skip the inset geometry.
                    val fillArea = doubleStroke > a4.e_2.d(drawScope.a.g())
                    val outline = borderNode.t.a(drawScope.a.g(), drawScope.a.layoutDirection, drawScope)
                    if (outline is Outline.Generic) {
                        val brush = borderNode.s
                        val path = outline.f
                        if (fillArea) {
                            // A generic outline that is too thick to hollow out goes straight to
                            // m0_2 with the outline and brush, and no bitmap is cached.
                            result = drawScope.b(m0_2(21, outline, brush))
                        } else {
                            val colorFilter: b4.BlendModeColorFilter?
                            val bitmapConfig: Int
                            // A SolidColor brush uses config 1 and a filter built from brush.a. Any
                            // other brush uses config 0 and no filter.
                            if (brush is SolidColor) {
                                val color = b4.y_2.b(brush.a, 1.0f, 14)
                                colorFilter = b4.BlendModeColorFilter(color, 5)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val pathBounds = path.d()
                            val top = pathBounds.b
                            val left = pathBounds.a
                            if (borderNode.q == null) {
                                borderNode.q = z1.BorderCache()
                            }
                            val cache = borderNode.q!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = b4.n_2.a()
                                cache.d = borderPath
                            }
                            // The cache.d path is reused across calls and across the generic and
                            // rounded branches, so h() runs on it before the bounds and the
                            // outline path are added.
                            borderPath.h()
                            b4.k_2.b(borderPath, pathBounds)
                            borderPath.g(borderPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<Any?>()
                            val pathWidth = ceil(pathBounds.c - left).toInt()
                            // Example: bounds with left 2.0, top 3.0, c 12.5 and d 8.2 give a
                            // width of ceil(10.5) = 11 and a height of ceil(5.2) = 6. pathSize is
                            // (11 shl 32) or 6.
                            val pathSize = (ceil(pathBounds.d - top).toInt().toLong() and 0xffffffffL) or (pathWidth.toLong() shl 32)
                            val bitmapCache = borderNode.q!!
                            var imageBitmap = bitmapCache.a
                            var canvas = bitmapCache.b
                            val currentConfig = if (imageBitmap != null) ImageBitmapConfig(b4.h_2.e(imageBitmap.a.config)) else null
                            // A cached bitmap whose config value is 0 matches whatever
                            // bitmapConfig is. Any other cached config must equal bitmapConfig
                            // exactly, and a missing bitmap never matches.
                            val configMatches = if (currentConfig == null || currentConfig.a != 0) {
                                val existingConfig = if (imageBitmap != null) ImageBitmapConfig(b4.h_2.e(imageBitmap.a.config)) else null
                                existingConfig != null && bitmapConfig == existingConfig.a
                            } else {
                                true
                            }
                            // Reuse the cached bitmap only when it exists, is large enough and has a usable config
                            if (imageBitmap == null || canvas == null ||
                                (pathSize shr 32).toInt() > imageBitmap.a.width ||
                                (pathSize and 0xffffffffL).toInt() > imageBitmap.a.height ||
                                !configMatches
                            ) {
                                // The new bitmap is exactly pathSize, with no headroom. A later,
                                // larger path therefore allocates again, while a smaller one
                                // reuses this bitmap.
                                imageBitmap = b4.i0_2.g((pathSize shr 32).toInt(), (pathSize and 0xffffffffL).toInt(), bitmapConfig)
                                bitmapCache.a = imageBitmap
                                canvas = b4.i0_2.a(imageBitmap)
                                bitmapCache.b = canvas
                            }
                            var drawScopeCache = bitmapCache.c
                            if (drawScopeCache == null) {
                                drawScopeCache = d4.CanvasDrawScope()
                                bitmapCache.c = drawScopeCache
                            }
                            val drawContext = drawScopeCache.b
                            val drawParams = drawScopeCache.a
                            val size = androidx.camera.core.impl.utils.executor.h_2.u(pathSize)
                            val layoutDirection = drawScope.a.layoutDirection
                            // The draw parameters of the shared CanvasDrawScope are saved here,
                            // swapped for this scope's values, and restored after drawing. The
                            // cached scope is then left as it was found.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = drawScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = size
                            canvas.g()
                            d4.d_2.o0(drawScopeCache, b4.y_2.b, size, 0.0f, null, 58)
                            // Translating by the negated bounds origin maps the path's left-top
                            // corner to the bitmap origin: bounds starting at (2, 3) draw at (0,
                            // 0). The outer finally reverses the translation even if drawing
                            // throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.b as ci.DrawTransform).y(translateX, translateY)
                            try {
                                d4.d_2.H(drawScopeCache, outline.f, brush, 0.0f, d4.Stroke(doubleStroke, 0.0f, 0, 0, 30), 52)
                                // The scale grows the drawing by one pixel per axis around the
                                // centre. A scope width of 11 gives 12 / 11, about 1.09.
                                val scaleX = (Float.fromBits((drawScopeCache.g() shr 32).toInt()) + 1f) /
                                    Float.fromBits((drawScopeCache.g() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScopeCache.g() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawScopeCache.g() and 0xffffffffL).toInt())
                                val center = drawScopeCache.r0()
                                val savedSize = drawContext.y()
                                drawContext.t().g()
                                try {
                                    (drawContext.b as ci.DrawTransform).x(scaleX, scaleY, center)
                                    d4.d_2.H(drawScopeCache, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    // The inner finally runs before the outer one, so the scaled
                                    // state is unwound before the translation, in the reverse
                                    // order of setup.
                                    drawContext.t().o()
                                    drawContext.K(savedSize)
                                }
                            } finally {
                                (drawContext.b as ci.DrawTransform).y(-translateX, -translateY)
                            }
                            canvas.o()
                            // Restores the four saved parameters. canvas.o() runs on the bitmap
                            // canvas first.
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            imageBitmap.a.prepareToDraw()
                            // bitmapRef carries the finished bitmap into DrawCachedBorderImage,
                            // along with pathSize, the path bounds and the optional SolidColor
                            // filter.
                            bitmapRef.element = imageBitmap
                            result = drawScope.b(z1.DrawCachedBorderImage(4, pathSize, pathBounds, bitmapRef, colorFilter))
                        }
                    } else if (outline is Outline.Rounded) {
                        val brush = borderNode.s
                        val roundRect = outline.f
                        // A simple round rect uses one corner radius, so q_2 can draw it directly
                        // from the precomputed stroke geometry without building a path.
                        if (roundRect.isSimple) {
                            val cornerRadius = roundRect.e
                            val stroke = d4.Stroke(strokeWidth, 0.0f, 0, 0, 30)
                            result = drawScope.b(z1.q_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, insetSize, stroke))
                        } else {
                            if (borderNode.q == null) {
                                borderNode.q = z1.BorderCache()
                            }
                            val cache = borderNode.q!!
                            var roundedPath = cache.d
                            if (roundedPath == null) {
                                roundedPath = b4.n_2.a()
                                cache.d = roundedPath
                            }
                            roundedPath.h()
                            b4.k_2.c(roundedPath, roundRect)
                            if (!fillArea) {
                                val insetPath = b4.n_2.a()
                                // The inner rectangle starts strokeWidth in from the origin and
                                // ends strokeWidth short of roundRect.b() and roundRect.a(). A
                                // stroke of 3 with values 100 and 40 gives 3,3 to 97,37.
                                val innerRight = roundRect.b() - strokeWidth
                                val innerBottom = roundRect.a() - strokeWidth
                                // Each of the four corner radii is passed through z1.n_2.x with
                                // the stroke width before the inner rectangle is built.
                                val topLeftRadius = z1.n_2.x(strokeWidth, roundRect.e)
                                val topRightRadius = z1.n_2.x(strokeWidth, roundRect.f)
                                val bottomLeftRadius = z1.n_2.x(strokeWidth, roundRect.h)
                                val bottomRightRadius = z1.n_2.x(strokeWidth, roundRect.g)
                                b4.k_2.c(
                                    insetPath,
                                    a4.RoundRect(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                )
                                // The inner shape is combined into roundedPath only when the
                                // stroke fits. With fillArea true, the whole rounded shape is
                                // passed on.
                                roundedPath.g(roundedPath, insetPath, 0)
                            }
                            result = drawScope.b(m0_2(20, roundedPath, brush))
                        }
                    } else {
                        // Only Generic, Rounded and Rectangle outlines are handled; anything else throws.
                        if (outline !is Outline.Rectangle) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = borderNode.s
                        // When the stroke would overflow, the rectangle starts at 0 with the full
                        // size and the f_2.b style. Otherwise it uses the half-stroke offset, the
                        // inset size and a Stroke.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) drawScope.a.g() else insetSize
                        val style: d4.DrawStyle = if (fillArea) d4.f_2.b else d4.Stroke(strokeWidth, 0.0f, 0, 0, 30)
                        result = drawScope.b(z1.DrawRectBorder(brush, rectTopLeft, rectSize, style, 1))
                    }
                } else {
                    // Reached when the scaled width is negative or a4.e_2.d of the size is not
                    // positive. Nothing is sized or cached in that case.
                    result = drawScope.b(h1_2(20))
                }
                return result
            }
            14 -> {
                val found = target as Ref.BooleanRef
                val node = p1 as TraversableNode
                // Once found is true it stays true, and later nodes are not cast or read. Until
                // then, every visited node must be a ScrollableContainerNode or the cast throws.
                if (!found.element) {
                    val container = node as ScrollableContainerNode
                    found.element = container.o
                }
                // Returns true while nothing has been found and false from the first node whose o
                // is true.
                return !found.element
            }
            15 -> {
                val scrollState = target as t1_2
                val delta = p1 as Float
                val value = scrollState.a
                // Example: current value 10, delta 3.6, remainder f 0.2 and bound 100 give 13.8.
                // consumed is 3.8, the value becomes 14, f becomes -0.2, and 3.6 is returned. The
                // fractional remainder carries into the next call.
                val absolute = value.h() + delta + scrollState.f
                val coerced = absolute.coerceIn(0.0f, scrollState.e.h().toFloat())
                val wasCoerced = absolute != coerced
                val consumed = coerced - value.h()
                val rounded = Math.round(consumed)
                value.i(value.h() + rounded)
                scrollState.f = consumed - rounded
                // When clamped, only the consumed part is returned. From 98 with delta 5, f 0 and
                // bound 100, the value reaches 100 and the result is 2.
                return if (wasCoerced) consumed else delta
            }
            16 -> {
                val viewModel = target as RankingViewModel
                val id = p1 as Long
                val filterDao = viewModel.rankingRepository.filterDao
                // The table name "ranking_filter" and a RankingFiltersQuery built from the id and
                // filterDao are handed to filterDao.db.k().b, and its result is returned.
                return filterDao.db.k().b(arrayOf("ranking_filter"), RankingFiltersQuery(id, filterDao, 1))
            }
            17 -> {
                val fragment = target as ScreenSlideShareResultEventFragment
                val uri = p1 as Uri
                val activity = fragment.requireActivity()
                val intentBuilder = ut.c_2(activity)
                intentBuilder.apply {
                    q(uri)
                    c = activity.getText(R.string.general_select_app)
                    (b as Intent).setType("image/*")
                }
                val chooserIntent = intentBuilder.k()
                chooserIntent.addFlags(1)
                fragment.startActivity(chooserIntent)
            }
            18 -> {
                val fragment = target as ShareResultFragment
                p1 as Boolean
                // The Boolean is only type-checked. Every call reaches shareManager.e() whatever
                // its value.
                fragment.shareManager.e()
            }
            19 -> {
                val viewModel = target as StoryViewModel
                val participant = p1 as Participant?
                if (participant != null) {
                    val participantId = participant.id
                    // The load runs in viewModelScope only for a non-null participant, so it is
                    // cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch(block = LoadStoryParticipant(viewModel, participantId, null, 20))
                }
                // The LiveData is returned even for a null participant, looked up with id -1.
                return viewModel.participantRepository.participantLive(participant?.id ?: -1L)
            }
            20 -> {
                val repository = target as EventRepository
                // A null event is looked up with id -1 rather than skipped.
                val event = p1 as Event?
                return repository.getEvent(event?.id ?: -1L)
            }
            21 -> {
                val owner = target as androidx.constraintlayout.core.widgets.analyzer.f_2
                val db = p1 as lb.a_2
                // Stores the argument on owner.i, replacing any earlier value.
                owner.i = db
            }
            else -> {
                // Reached by every caseIndex outside 0 to 21. The config is passed to factory.g
                // and its result returned.
                val factory = target as za.x_2
                val config = p1 as za.b_2
                return factory.g(config)
            }
        }
        return Unit
    }
}
