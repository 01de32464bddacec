/*
 * Per-server record; only isSelected and address can change after construction.
 */
package com.oblavel.bitbak2024.app.dto

data class ServerModel(
    val name: String,
    val ping: String,
    val id: Int,
    val count: Int,
    val ip: String,
    var isSelected: Boolean,
    var address: String
)
