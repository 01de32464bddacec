/*
 * Wraps an activity as a function returning its default ViewModelProvider.Factory, read on each
 * call.
 */
package com.oblavel.bitbak2024.app.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
