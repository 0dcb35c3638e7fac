// Stand-in name for Kotlin's Result.throwOnFailure, as shrunk library code calls it.
package com.bumptech.glide;

public final class c_2 {
    public static void G(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
