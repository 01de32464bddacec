/*
 * Mutable holder grouping ServerModel entries under one location, plus an isExpanded flag.
 */
package com.oblavel.bitbak2024.app.dto

data class LocationModel(
    var name: String = "",
    var flagUrl: String,
    var briefName: String,
    var servers: MutableList<ServerModel> = mutableListOf(),
    var isExpanded: Boolean = false
)
