package app.driver.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Drops values while the predicate holds; once it fails, every value goes downstream. */
class DropWhileCollector(
        val gate: Ref.BooleanRef,
        val downstream: FlowCollector<Any?>,
        val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    /**
     * Once gate is set it stays set, so the predicate is never called again and every value
     * passes.
     */
    override suspend fun emit(value: Any?) {
        if (!gate.element) {
            if (!predicate(value)) {
                gate.element = true
                return downstream.emit(value)
            }
        } else {
            downstream.emit(value)
        }
    }
}
