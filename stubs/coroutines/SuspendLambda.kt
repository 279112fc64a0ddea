// Kotlin's SuspendLambda (the stdlib's is internal, its invokeSuspend takes a Result; here Any? as the code overrides it).
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class SuspendLambda(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = invokeSuspend(result)
        if (outcome !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(outcome))
    }
}
