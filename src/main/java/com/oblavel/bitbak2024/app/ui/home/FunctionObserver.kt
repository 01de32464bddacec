/*
 * Adapts a plain Kotlin function into a lifecycle Observer that forwards each value to it.
 * Equality and hash come from the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.oblavel.bitbak2024.app.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }

        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
