/*
 * Imports a batch config and shows the country's name, flag and first server name, then starts a
 * real-ping test of all configs. Both values are read from Ref holders at call time.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.annotation.SuppressLint
import android.view.View
import coil.load
import com.oblavel.bitbak2024.app.dto.LocationModel
import kotlin.jvm.internal.Ref

@SuppressLint("CheckResult")
fun autoServerUpdateCoroutine(
    mainActivity: MainActivity, batchConfig: Ref.ObjectRef<String>, country3: Ref.ObjectRef<LocationModel>
) {
    mainActivity.importBatchConfig(batchConfig.element)
    mainActivity.binding.label.text = country3.element.name
    mainActivity.binding.image7.load(country3.element.flagUrl) {
        crossfade(true)
        listener(onError = { _, _ -> })
        build()
    }
    mainActivity.binding.description.visibility = View.VISIBLE
    // Takes servers[0], so the country must have at least one server or this throws.
    mainActivity.binding.description.text = country3.element.servers[0].name
    mainActivity.viewModel.testAllRealPing()
}
