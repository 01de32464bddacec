/*
 * Gathers the operators' servers on the IO dispatcher through ServerCollector, then schedules the
 * delayed dialog hide on the main dispatcher; the hide is queued only after collection returns.
 */
package com.oblavel.bitbak2024.app.ui.home

import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.OperatorModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ParseOperators(private val operators: List<OperatorModel>, private val activity: MainActivity) {

    suspend fun run() {
        val serverCount = Ref.IntRef()
        var serverText = ""
        // An empty operator list or first country list throws here, which AutoServersLoader turns
        // into the failure toast.
        var lastLocation = operators[0].countries[0]
        // Runs collection in Dispatchers.IO's context.
        withContext(Dispatchers.IO) {
            ServerCollector(
                operators = operators,
                serverCount = serverCount, // Pass by reference
                serverText = Ref.ObjectRef<String>().apply { element = serverText }, // Pass by reference
                lastLocation = Ref.ObjectRef<LocationModel>().apply { element = lastLocation }, // Pass by reference
                activity = activity
            ).collect()
        }

        withContext(Dispatchers.Main) {
            HideDialogDelayed(activity).run()
        }
    }
}
