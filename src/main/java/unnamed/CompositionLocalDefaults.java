/*
 * Supplies default values, one per kind byte, through a single Function0 whose invoke switches on
 * the kind fixed at construction. Most kinds return a constant, a fresh object or null. Kinds 2 to
 * 6, 24, 25, 28 and every unlisted kind instead call a missing helper with a local's name and then
 * throw. Kind 10 builds a UI dispatcher, and when called off the main thread it blocks on the main
 * dispatcher to obtain the main thread's Choreographer. Every Throwable raised inside invoke goes
 * through rethrow, so checked exceptions escape without being declared or wrapped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;
import java.util.concurrent.locks.LockSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompositionLocalDefaults implements Function0 {
    /**
     * Chooses the branch of invoke and never changes after construction. Values 0 to 28 have their
     * own cases, and any other value, negative ones included, falls to the default branch.
     */
    public final byte kind;
    
    public CompositionLocalDefaults(byte kind) {
        super();
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        try {
            byte kind = this.kind;
            Unit unit = Unit.INSTANCE;
            // Stays null unless kind 10's blocking call finishes in a CompletedFailure state.
            CompletedFailure failure = null;
            switch(kind) {
                case 0:
                    // Milliseconds from the monotonic nanoTime clock, boxed as a Long; for example
                    // 5,000,000,000 ns gives 5000. The clock has no fixed origin, so the value
                    // only suits measuring intervals.
                    return System.nanoTime() / 1000000L;
                case 1:
                    {
                        return EmptyState.INSTANCE;
                    }
                case 2:
                    // If missing returns instead of throwing, throw null raises a
                    // NullPointerException, so kinds 2 to 6 never yield a value.
                    AndroidLocals.missing("LocalConfiguration");
                    throw null;
                case 3:
                    AndroidLocals.missing("LocalContext");
                    throw null;
                case 4:
                    AndroidLocals.missing("LocalImageVectorCache");
                    throw null;
                case 5:
                    AndroidLocals.missing("LocalResourceIdCache");
                    throw null;
                case 6:
                    AndroidLocals.missing("LocalView");
                    throw null;
                case 7:
                    // Kinds 7 and 9 each return a new random UUID on every call, so no two of
                    // these defaults are equal.
                    return UUID.randomUUID();
                case 8:
                    return "DEFAULT_TEST_TAG";
                case 9:
                    return UUID.randomUUID();
                case 10:
                    {
                        Choreographer choreographer;
                        // Choreographer.getInstance is bound to the calling thread's looper, so it
                        // is only called directly when that thread is the main thread.
                        if(Looper.myLooper() == Looper.getMainLooper()) {
                            choreographer = Choreographer.getInstance();
                        }
                        else {
                            // Off the main thread the choreographer is fetched by blocking on the main dispatcher
                            ContextElement mainContext = MainDispatchers.MAIN;
                            SuspendBlock block = new SuspendBlock(2, null, (byte) 0);
                            InterceptorKey key = InterceptorKey.KEY;
                            // Whether the main dispatcher context already carries an element under
                            // KEY decides which event loop the blocking coroutine uses.
                            ContextElement interceptor = (ContextElement)mainContext.get(key);
                            EmptyContext empty = EmptyContext.INSTANCE;
                            EventLoop eventLoop;
                            JobContext context;
                            // With no interceptor, an event loop is obtained and added to the
                            // context so this blocked thread itself runs the coroutine's work.
                            // Otherwise the thread's current loop, possibly null, is used only for
                            // waiting.
                            if(interceptor == null) {
                                eventLoop = EventLoops.obtain();
                                context = ContextFolding.fold(empty, ContextOps.plus(mainContext, eventLoop), true);
                                DefaultDispatcher fallback = DispatcherDefaults.DEFAULT;
                                // If folding left no element under KEY, the default dispatcher is
                                // added, unless the context already is that dispatcher.
                                if(context != fallback && context.element(key) == null) {
                                    context = context.plus(fallback);
                                }
                            }
                            else {
                                eventLoop = (EventLoop)EventLoops.current.get();
                                context = ContextFolding.fold(empty, mainContext, true);
                                DefaultDispatcher fallback = DispatcherDefaults.DEFAULT;
                                if(context != fallback && context.element(key) == null) {
                                    context = context.plus(fallback);
                                }
                            }
                            Thread thread = Thread.currentThread();
                            BlockingCoroutine coroutine = new BlockingCoroutine(context, thread, eventLoop);
                            // The coroutine starts before the wait loop, so it may already be
                            // complete at the first check.
                            coroutine.start(StartMode.DEFAULT, coroutine, block);
                            EventLoop loop = coroutine.eventLoop;
                            if(loop != null) {
                                // The use count is raised for the whole wait and lowered in the
                                // finally block, even when the wait ends by an exception.
                                loop.incrementUseCount(false);
                            }
                            try {
                                while(true) {
                                    // processNextEvent gives the time to park next. With no loop
                                    // the park lasts Long.MAX_VALUE nanoseconds, in effect no
                                    // limit.
                                    long parkNanos = loop != null ? loop.processNextEvent() : Long.MAX_VALUE;
                                    if(coroutine.isCompleted()) {
                                        break;
                                    }
                                    // The coroutine is passed as the park blocker, so thread dumps
                                    // show what this thread waits on.
                                    LockSupport.parkNanos(coroutine, parkNanos);
                                    // Thread.interrupted clears the flag. The interrupt becomes a
                                    // cancellation, and the loop keeps waiting until the coroutine
                                    // reports completion.
                                    if(Thread.interrupted()) {
                                        coroutine.cancelWith(new InterruptedException());
                                    }
                                }
                            }
                            finally {
                                if(loop != null) {
                                        loop.decrementUseCount(false);
                                }
                            }
                            // A CompletedFailure state throws its cause. Any other result is cast,
                            // so a result that is not a Choreographer raises ClassCastException.
                            Object result = StateMerger.unboxState(coroutine.state());
                            if(result instanceof CompletedFailure) {
                                failure = (CompletedFailure)result;
                            }
                            if(failure != null) {
                                throw failure.cause;
                            }
                            choreographer = (Choreographer)result;
                        }
                        // An asynchronous Handler on the main looper posts messages that
                        // synchronization barriers do not hold back.
                        Handler handler = Handler.createAsync(Looper.getMainLooper());
                        UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
                        // The result joins the dispatcher and its own frameClock into one context
                        // value.
                        return ContextOps.plus(dispatcher, dispatcher.frameClock);
                    }
                case 11:
                case 12:
                case 13:
                    // Kinds 11, 12, 13 and 19 return the shared Unit instance.
                    return unit;
                case 14:
                    {
                        // The packed color from StateMerger.color is boxed in a new ColorValue on
                        // each call.
                        long color = StateMerger.color(1308617531);
                        return new ColorValue(color);
                    }
                case 15:
                case 16:
                    // Kinds 15, 16, 21, 22, 23 and 27 default to null.
                    return null;
                case 17:
                    {
                        long primary = LightColorTokens.primary;
                        long onPrimary = LightColorTokens.onPrimary;
                        long primaryContainer = LightColorTokens.primaryContainer;
                        long onPrimaryContainer = LightColorTokens.onPrimaryContainer;
                        long inversePrimary = LightColorTokens.inversePrimary;
                        long secondary = LightColorTokens.secondary;
                        long onSecondary = LightColorTokens.onSecondary;
                        long secondaryContainer = LightColorTokens.secondaryContainer;
                        long onSecondaryContainer = LightColorTokens.onSecondaryContainer;
                        long tertiary = LightColorTokens.tertiary;
                        long onTertiary = LightColorTokens.onTertiary;
                        long tertiaryContainer = LightColorTokens.tertiaryContainer;
                        long onTertiaryContainer = LightColorTokens.onTertiaryContainer;
                        long background = LightColorTokens.background;
                        long onBackground = LightColorTokens.onBackground;
                        long surface = LightColorTokens.surface;
                        long onSurface = LightColorTokens.onSurface;
                        long surfaceVariant = LightColorTokens.surfaceVariant;
                        long onSurfaceVariant = LightColorTokens.onSurfaceVariant;
                        long inverseSurface = LightColorTokens.inverseSurface;
                        long inverseOnSurface = LightColorTokens.inverseOnSurface;
                        long error = LightColorTokens.error;
                        long onError = LightColorTokens.onError;
                        long errorContainer = LightColorTokens.errorContainer;
                        long onErrorContainer = LightColorTokens.onErrorContainer;
                        long outline = LightColorTokens.outline;
                        long outlineVariant = LightColorTokens.outlineVariant;
                        long scrim = LightColorTokens.scrim;
                        long surfaceBright = LightColorTokens.surfaceBright;
                        long surfaceContainer = LightColorTokens.surfaceContainer;
                        long surfaceContainerHigh = LightColorTokens.surfaceContainerHigh;
                        long surfaceContainerHighest = LightColorTokens.surfaceContainerHighest;
                        long surfaceContainerLow = LightColorTokens.surfaceContainerLow;
                        long surfaceContainerLowest = LightColorTokens.surfaceContainerLowest;
                        long surfaceDim = LightColorTokens.surfaceDim;
                        long primaryFixed = LightColorTokens.primaryFixed;
                        long primaryFixedDim = LightColorTokens.primaryFixedDim;
                        long onPrimaryFixed = LightColorTokens.onPrimaryFixed;
                        long onPrimaryFixedVariant = LightColorTokens.onPrimaryFixedVariant;
                        long secondaryFixed = LightColorTokens.secondaryFixed;
                        long secondaryFixedDim = LightColorTokens.secondaryFixedDim;
                        long onSecondaryFixed = LightColorTokens.onSecondaryFixed;
                        long onSecondaryFixedVariant = LightColorTokens.onSecondaryFixedVariant;
                        long tertiaryFixed = LightColorTokens.tertiaryFixed;
                        long tertiaryFixedDim = LightColorTokens.tertiaryFixedDim;
                        long onTertiaryFixed = LightColorTokens.onTertiaryFixed;
                        long onTertiaryFixedVariant = LightColorTokens.onTertiaryFixedVariant;
                        // Argument order differs from the order of the reads above: primary is
                        // passed a second time right after onSurfaceVariant, and surfaceDim comes
                        // right after surfaceBright, before the container tokens.
                        return new ObsColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError,
                                errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim,
                                surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
                                secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed,
                                tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
                    }
                case 18:
                    // Kind 18 defaults to Boolean.TRUE.
                    return Boolean.TRUE;
                case 19:
                    return unit;
                case 20:
                    // A new IntHolder holding 2 is made on each call, so callers never share one
                    // holder.
                    return new IntHolder(2);
                case 21:
                case 22:
                case 23:
                    return null;
                case 24:
                    // Kinds 24, 25 and 28 report through UiLocals rather than AndroidLocals. Like
                    // kinds 2 to 6, they reach throw null if the helper returns.
                    UiLocals.missing("LocalViewConfiguration");
                    throw null;
                case 25:
                    UiLocals.missing("LocalWindowInfo");
                    throw null;
                case 26:
                    // A new DefaultRegistry is created per call.
                    return new DefaultRegistry();
                case 27:
                    return null;
                case 28:
                    UiLocals.missing("LocalAutofillTree");
                    throw null;
                default:
                    // Kind 29 and every value outside 0 to 28 report the autofill manager as
                    // missing.
                    UiLocals.missing("LocalAutofillManager");
                    throw null;
            }
        }
        catch(Throwable thrown) {
            // Catches everything, including the NullPointerException from throw null and the
            // failure cause from kind 10, and rethrows it unchanged.
            throw rethrow(thrown);
        }
    }

    // Lets a checked Throwable pass through a method that does not declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
