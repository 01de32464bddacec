/*
 * Collects the sendFcmToken flow to its end and discards every emitted value.
 */
package com.oblavel.bitbak2024.app.ui.home

suspend fun sendTokenCoroutine(mainActivity: MainActivity, token: String) {
    mainActivity.viewModel.sendFcmToken(token).collect { }
}
