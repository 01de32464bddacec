/*
 * Wraps an activity as a function returning its ViewModelStore, read on each call.
 */
package com.oblavel.bitbak2024.app.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
