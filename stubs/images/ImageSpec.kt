// Stand-in for the image element whose semantics Compose sets: its content description.
package images

class ImageSpec(val contentDescription: String)
