/*
 * Walks every server of every country of every operator, counting each one. Addresses starting
 * with "{" are applied one at a time on the main thread; the others are appended,
 * newline-terminated, to serverText, with lastLocation set to their country. Afterwards the main
 * thread dismisses the auto dialog if nothing was counted, and otherwise runs the update with the
 * gathered text and location.
 */
package com.oblavel.bitbak2024.app.ui.home

import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.OperatorModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ServerCollector(
    private val operators: List<OperatorModel>,
    private val serverCount: Ref.IntRef,
    private val serverText: Ref.ObjectRef<String>,
    private val lastLocation: Ref.ObjectRef<LocationModel>,
    private val activity: MainActivity,
) {

    @Suppress("FunctionName")
    suspend fun collect() {
        for (operator in operators) for (countries in operator.countries) {
            for (s in countries.servers) {
                // Counts "{" servers too, so a list holding only those still takes the update
                // path.
                serverCount.element++
                if (s.address.startsWith("{", false)) {
                    // Addresses that pass the startsWith("{") check are applied right away on the
                    // main thread.
                    withContext(Dispatchers.Main) {
                        applyAutoServerCoroutine(
                            activity, s, countries
                        )
                    }
                } else {
                    serverText.element += s.address + "\n"
                    lastLocation.element = countries
                }
            }
        }
        if (serverCount.element == 0) {
            withContext(Dispatchers.Main) { autoDialogDismissCoroutine(activity) }
        } else {
            withContext(Dispatchers.Main) {
                autoServerUpdateCoroutine(
                    activity, serverText, lastLocation
                )
            }
        }
    }
}
