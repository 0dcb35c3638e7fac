/*
 * Wraps a KType; d returns the type's toString for either value of its flag.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KType;

/** A reference to a Kotlin type, as the app's compiled code names it: renders the type as source. */
public final class h0_2 {
	private final KType type;

	public h0_2(KType type) {
		this.type = type;
	}

	public String d(boolean convertPrimitiveToWrapper) {
		return type.toString();
	}
}
