/*
 * Wraps a job from jobs.CoroutineLauncher.create() and forwards its job and coroutine-context
 * operations to that delegate, so this class can be used wherever a jobs.JobBase is expected while
 * the delegate holds all lifecycle state. The label is only stored. The context key is not taken
 * from the delegate; it is always the shared jobs.JobKey.instance.
 */
package app.ads

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class DelegatingJob(val label: String) : jobs.JobBase {

    /**
     * Created once per wrapper and never replaced, so every forwarded call acts on the same
     * underlying job.
     */
    val delegate: jobs.ResponseWaiter = jobs.CoroutineLauncher.create()

    /**
     * The contexts built by plus, get and minusKey start from the delegate, not from this wrapper.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = delegate.plus(context)

    override val key: CoroutineContext.Key<*>
        get() = jobs.JobKey.instance

    /**
     * The delegate, not this wrapper, is handed to the operation as the single element, so folding
     * over this context sees only the delegate.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, delegate)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        delegate.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>) = delegate.minusKey(key)

    /**
     * Suspends until the delegate's awaitCompletion returns.
     */
    override suspend fun join() = delegate.awaitCompletion()

    override val isActive: Boolean
        get() = delegate.isActive

    override val isCancelled: Boolean
        get() = delegate.isCancelled

    override fun cancelWith(cause: Throwable): Boolean = delegate.cancelWith(cause)

    override fun start(): Boolean = delegate.start()

    override fun getChildren() = delegate.getChildren()

    override fun attachChild(child: kotlinx.coroutines.c): jobs.ChildHandle = delegate.attachChild(child)

    override fun cancelChildren(cause: CancellationException?) = delegate.cancelChildren(cause)

    override suspend fun awaitChildren() = delegate.awaitChildren()

    override val completedValue: Any?
        get() = delegate.completedResult()

    /**
     * Mapped onto the delegate's tryComplete, and its boolean result is passed back unchanged.
     */
    override fun tryResume(value: Any?): Boolean = delegate.tryComplete(value)

    override val cancellationCause: CancellationException
        get() = delegate.cancellationCause

    override fun invokeOnCompletion(handler: (Throwable?) -> Unit): jobs.DisposeHandle =
        delegate.invokeOnCompletion(handler)

    override fun invokeOnCompletion(
        onCancelling: Boolean, invokeImmediately: Boolean,
        handler: (Throwable?) -> Unit,
    ): jobs.DisposeHandle = delegate.invokeOnCompletion(onCancelling, invokeImmediately, handler)
}
