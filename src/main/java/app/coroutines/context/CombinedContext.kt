/*
 * Stores a coroutine context as a left-nested chain in which each node pairs one element with the
 * rest of the context. Lookups start at this node's element and walk left, folds visit the
 * innermost left element first, and removal rebuilds only the nodes above the removed element
 * while sharing the tail below it.
 */
package app.coroutines.context

import app.lambdas.ContextFoldLambda
import java.io.Serializable

class CombinedContext constructor(val element: ContextElement, val left: CoroutineContext) : CoroutineContext, Serializable {
    override operator fun plus(context: CoroutineContext): CoroutineContext {
        // Adding the empty context returns this unchanged; otherwise the other context's elements
        // are folded into this one, one at a time.
        return if(EmptyCoroutineContext === context) this else context.fold(this, ContextFoldLambda.CONTEXT_ELEMENT_FILTER)
    }

    override fun <R> fold(init: R, operation: (R, ContextElement) -> R): R {
        // Left is folded first, so the operation sees this node's element last.
        val another = operation.invoke(left.fold(init, operation), element)

        return another
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true as Boolean
        if (other !is CombinedContext) return false

        // Equal when both hold as many elements and every element of this one is found in the other
        val valueOf = other.fold(0) { n, _ -> n + 1 } as Int
        val currentSize = fold(0) { n, _ -> n + 1 } as Int
        return (valueOf != currentSize).not() && fold(true) { allContains, item ->
            allContains && other.get<ContextElement>(item.key) == item
        } as Boolean
    }

    override fun hashCode(): Int {
        // The sum does not depend on nesting order, so two contexts with the same elements get the
        // same hash, which matches equals.
        return left.hashCode() + element.hashCode()
    }

    operator override fun <E : ContextElement> get(key: ContextKey): E? {
        val result = element.get<E>(key)
        if (result != null) {
            return result
        }
        val leftCtx = left

        if (leftCtx is CombinedContext) {
            return leftCtx.get(key)
        }
        return leftCtx.get(key)
    }

    override fun toString(): String {
        return "[${fold("", ContextFoldLambda.CONTEXT_STRING)}]"
    }

    override fun minusKey(key: ContextKey): CoroutineContext {
        val has = element.get<ContextElement>(key)

        // A matching element here is dropped by returning the left chain as it is.
        if (null != has) return left

        val newLeft = left.minusKey(key)

        if(newLeft === left) return this

        if(newLeft === EmptyCoroutineContext) return element
        return CombinedContext(element, newLeft)
    }
}
