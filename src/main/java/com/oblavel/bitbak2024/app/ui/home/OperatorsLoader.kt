/*
 * Feeds each distinct new operators-list string from the view model into AutoServersLoader.
 */
package com.oblavel.bitbak2024.app.ui.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class OperatorsLoader(private val activity: MainActivity) {

    suspend fun run() {
        // collectLatest cancels a running load when a newer string arrives.
        activity.viewModel.getOperatorsList().distinctUntilChanged().collectLatest { d ->
            AutoServersLoader(activity).load(d)
        }
    }
}
