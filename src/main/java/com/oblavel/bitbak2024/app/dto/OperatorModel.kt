/*
 * Mutable holder pairing an operator string with its LocationModel list.
 */
package com.oblavel.bitbak2024.app.dto

data class OperatorModel(
    var operator: String = "",
    var countries: MutableList<LocationModel> = mutableListOf()
)
