/*
 * Wraps an activity as a function returning its default ViewModel creation extras on each call.
 */
package com.oblavel.bitbak2024.app.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
