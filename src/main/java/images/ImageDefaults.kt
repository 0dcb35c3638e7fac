/*
 * One shared instance; the private constructor keeps others from being made outside the class.
 */
package images

/** Image settings used when none are given. */
class ImageDefaults private constructor() {
    companion object {
        @JvmField val instance = ImageDefaults()
    }
}
