package kc;

/**
 * The helpers of views.ViewFinder under the name these callers import.
 */
public final class ViewFinder extends views.ViewFinder {
}
