package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (Kotlin's Function0), as the decompiled files name it. */
public interface Clock extends Function0<Object>, FunctionBase {
}
