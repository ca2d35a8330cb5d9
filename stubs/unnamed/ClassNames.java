package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stands in for Kotlin's class reflection (Reflection.getOrCreateKotlinClass): a class's simple name. */
public final class ClassNames {
    private final KClass<?> type;

    private ClassNames(KClass<?> type) {
        this.type = type;
    }

    public static ClassNames of(Class<?> type) {
        return new ClassNames(Reflection.getOrCreateKotlinClass(type));
    }

    public String simpleName() {
        return type.getSimpleName();
    }
}
