/*
 * Shows a chosen server and country on the main screen. It registers the server address as a
 * custom config, then fills in the country name, the flag image and the server name.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.view.View
import coil.load
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.ServerModel

fun applyAutoServerCoroutine(mainActivity: MainActivity, server: ServerModel, country3: LocationModel) {
    mainActivity.viewModel.addCustomConfig(server.address)
    mainActivity.binding.label.text = country3.name
    mainActivity.binding.image7.load(country3.flagUrl) {
        crossfade(true)
        // The empty error listener ignores flag load failures.
        listener(onError = { _, _ -> })
        build()
    }
    mainActivity.binding.description.visibility = View.VISIBLE
    mainActivity.binding.description.text = server.name
}
