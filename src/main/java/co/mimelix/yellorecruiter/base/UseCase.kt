/*
 * Contract for an operation that runs on demand and yields a T.
 */
package co.mimelix.yellorecruiter.base

interface UseCase<T> {
    fun execute(): T
}
