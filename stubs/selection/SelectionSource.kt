// Stand-in for the source a Compose selection handler is made from; the handler does not keep it.
package selection

interface SelectionSource
