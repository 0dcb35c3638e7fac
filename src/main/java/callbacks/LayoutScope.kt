package callbacks

/** A scope a layout step runs in. */
interface LayoutScope
