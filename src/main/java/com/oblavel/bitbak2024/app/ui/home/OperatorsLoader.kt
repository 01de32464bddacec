package com.oblavel.bitbak2024.app.ui.home

import kotlinx.coroutines.flow.collectLatest

internal class OperatorsLoader(private val activity: MainActivity) {

    suspend fun run() {
        // collectLatest cancels an unfinished load when a newer value arrives.
        h6.e_2.b(activity.getViewModel().getOperatorsList()).collectLatest { d ->
            AutoServersLoader(activity).load(d)
        }
    }
}
