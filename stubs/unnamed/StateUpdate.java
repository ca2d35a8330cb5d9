package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1), as the decompiled files name it. */
public interface StateUpdate extends Function1<Object, Object>, FunctionBase {
}
