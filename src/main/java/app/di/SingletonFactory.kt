/*
 * Maps a fixed integer index, chosen when the factory is built, to the one object that create()
 * returns. Indices 0 to 3 and several others return values already held by other types, while many
 * others build a new object on every call, so repeated create() calls do not always return the
 * same instance. Some indices return null, and index 14 always throws.
 */
package app.di

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.text.TextStyle
import config.Config
import config.ConfigBuilder
import content.ContentLocals
import focus.FocusLocals
import graphics.ColorMath
import graphics.SolidBrush
import images.ImageDefaults
import io.github.jan.supabase.logging.LogLevel
import json.ElementSerializer
import lambdas.Producer
import layout.LayoutLocals
import logging.LoggerFactory
import nav.NavLocals
import platform.OsInformation
import platform.PlatformLogging
import registry.ListenerRegistry
import saved.DefaultSavedState
import saved.SavedStateLocals
import serialization.CollectionSerializer
import serialization.StringValueSerializer
import state.LongHolder
import store.StoreLocals
import store.ValueStore
import theme.ThemeLocals
import typography.AppTypography
import typography.BasicTypography
import typography.Dimensions
import typography.Spacing
import window.ViewLocals
import window.WindowLocals

/**
 * The index is public and never changes, so a given factory always answers through the same branch
 * of create().
 */
class SingletonFactory(val index: Int) : Producer {
    /**
     * Any index not matched by 0 to 28, including a negative one, falls to the last branch and
     * gets a new CollectionSerializer wrapping ElementSerializer.instance.
     */
    override fun create(): Any? = when (index) {
        0 -> CoreModule.instance
        1 -> NetworkModule.instance
        2 -> StorageModule.instance
        3 -> SessionModule.instance
        4 -> SolidBrush(ColorMath.fromArgb(1308617531))
        5 -> {
            ContentLocals.localContent
            null
        }
        // Indices 6 and 7 each produce a separate LongHolder starting at 0 on every call.
        6 -> LongHolder(0L)
        7 -> LongHolder(0L)
        8 -> {
            // Stays null if anything in the try block throws, so a caller of index 8 must handle a
            // null result.
            var osInformation: OsInformation? = null
            try {
                OsInformation.shared
                val version: String = Build.VERSION.RELEASE
                osInformation = OsInformation()
            } catch (e: Exception) {
                val logger = PlatformLogging.logger
                val level = LogLevel.ERROR
                // Only log when the configured level (or the default) lets errors through
                if (level >= ((logger.level as LogLevel?) ?: PlatformLogging.defaultLevel)) {
                    logger.log(level, e, "Failed to get OS information, please report this issue")
                }
            }
            osInformation
        }
        9 -> CollectionSerializer(StringValueSerializer.instance, 0)
        10 -> ListenerRegistry()
        11 -> {
            LayoutLocals.localLayout
            null
        }
        12 -> {
            ThemeLocals.localTheme
            null
        }
        13 -> {
            SavedStateLocals.localOwner
            DefaultSavedState.instance
        }
        14 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        15 -> ValueStore(LinkedHashMap())
        16 -> {
            StoreLocals.localStore
            null
        }
        // The Handler is bound to the main looper, so work posted to it runs on the main thread.
        17 -> Handler(Looper.getMainLooper())
        18 -> Config(ConfigBuilder())
        19 -> {
            // Every text slot of this typography gets the same default style, and index 22 does
            // the same with ten slots.
            val style = TextStyle.Default
            BasicTypography(style, style, style, style, style, style, style, style)
        }
        20 -> Spacing.standard
        21 -> Dimensions.standard
        22 -> {
            val style = TextStyle.Default
            AppTypography(style, style, style, style, style, style, style, style, style, style)
        }
        23 -> ImageDefaults.instance
        24 -> {
            NavLocals.localNav
            null
        }
        25 -> LoggerFactory.create("io.ktor.client.plugins.SaveBody")
        26 -> {
            FocusLocals.localFocus
            null
        }
        27 -> {
            ViewLocals.localView
            null
        }
        28 -> {
            WindowLocals.localWindow
            null
        }
        else -> CollectionSerializer(ElementSerializer.instance, 0)
    }
}
