package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments (Kotlin's Function2), as the decompiled files name it. */
public interface ComposeContent extends Function2<Object, Object, Object>, FunctionBase {
}
