package unnamed;

/**
 * Stand-in for Kotlin's FunctionReferenceImpl as the screens' member references use it: a reference
 * bound to its receiver. Kotlin's own class is a raw Function, which the references' Function0 and
 * Function1 interfaces cannot also implement.
 */
public abstract class FunctionReferenceImpl {
    protected final Object receiver;
    protected final int arity;
    protected final String name;

    protected FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.name = name;
    }
}
