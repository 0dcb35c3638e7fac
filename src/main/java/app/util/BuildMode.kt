/*
 * Reports the build as non-debug with a constant false.
 */
package app.util

/** The build type: this build is a release build, without the debug-only behaviour. */
object BuildMode {
    fun isDebug() = false
}
