package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in for the lost list model that LoadItemTask serves: a model whose source loads its items
 * by index.
 */
class ItemListModel(@JvmField val source: ItemSource)

/** Stand-in for the list model's item source: it holds the loader. */
class ItemSource(@JvmField val loader: ItemLoader)

/** Stand-in for kotlinx.coroutines' Dispatchers as LoadItemTask names them. */
enum class DispatchMode(@JvmField val context: CoroutineContext) {
    Default(Dispatchers.Default)
}

/**
 * Stand-in for the source's item loader: loads the item at an index through [loadItem], and runs
 * a load task in another dispatcher's context (kotlinx.coroutines' withContext).
 */
class ItemLoader(private val loadItem: (Int) -> Any?) {
    fun load(index: Int): Any? = loadItem(index)

    fun runOn(mode: DispatchMode, task: LoadTask, completion: ContinuationParam): Any? {
        val run: suspend () -> Any? = {
            withContext(mode.context) {
                val scope = this
                suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                    task.invoke(scope, object : ContinuationParam {
                        override val context get() = c.context
                        override fun resumeWith(result: Result<Any?>) = c.resumeWith(result)
                    })
                }
            }
        }
        return run.startCoroutineUninterceptedOrReturn(completion)
    }
}

/** Stand-in for the lost load lambda that LoadItemTask hands to the loader: loads item [index]. */
class LoadTask(
    @JvmField val loader: ItemLoader,
    @JvmField val index: Int,
    completion: ContinuationParam?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(argument: Any?, completion: Any?): Any? =
        (create(completion as ContinuationParam, argument) as LoadTask).invokeSuspend(Unit)

    override fun create(completion: ContinuationParam, argument: Any?): ContinuationParam = LoadTask(loader, index, completion)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        return loader.load(index)
    }
}
