/*
 * Loads one item by index in a coroutine. invoke clones the task through create, which ignores the
 * scope argument, and the clone runs a LoadTask for the owner's source loader in the Default
 * dispatch mode. The loader's result is dropped, so the task completes with Unit once the load
 * finishes, directly or after a resume.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LoadItemTask(
    val owner: ItemListModel,
    val index: Int,
    completion: ContinuationParam
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false

    override fun invoke(argument: Any?, completion: Any?): Any? {
        val scope = argument as kotlinx.coroutines.CoroutineScope
        return (create(completion as ContinuationParam, scope) as LoadItemTask).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationParam, argument: Any?): ContinuationParam = LoadItemTask(owner, this.index, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val started = this.started
        val unit = Unit
        if (started) {
            if (started) {
                CoroutineResults.throwOnFailure(result)
                return unit
            }
            ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineResults.throwOnFailure(result)
        val source = owner.source
        // Set before runOn so that a resume after suspension only checks for failure and returns
        // Unit.
        this.started = true
        val loader = source.loader
        val task = LoadTask(loader, this.index, null)
        var outcome = loader.runOn(DispatchMode.Default, task, this)
        val suspended = COROUTINE_SUSPENDED
        if (outcome !== suspended) {
            outcome = unit
        }
        if ((if (outcome !== suspended) unit else outcome) === suspended) {
            return suspended
        }
        return unit
    }
}
