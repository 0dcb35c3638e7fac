// Stand-in for a library style value.
package styles

interface StyleSpec
