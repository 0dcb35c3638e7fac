package reflection

/** A class's reference to one of its delegated properties. */
interface PropertyRef
