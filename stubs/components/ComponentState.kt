// Stand-in for the state a Material3 component's lambda is built over.
package components

interface ComponentState
