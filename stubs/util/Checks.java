// Stand-in for Kotlin's Intrinsics.checkNotNullParameter under the R8 name that the merged Kotlin sequence code in
// app/sequence (DropSequence) uses; it hands on to the real check.
package util;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void requireNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
