// Stand-in for Kotlin's Ref.IntRef under the app's compiled name (Java: Kotlin sources may not use this package).
package kotlin.jvm.internal;

public final class w_2 {
    public int a;
}
