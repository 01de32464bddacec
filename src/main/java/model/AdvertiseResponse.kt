package model

/**
 * The backend's answer to the advertise info: statusCode 200 or 201 is success; the flags may be
 * absent.
 */
data class AdvertiseResponse(
    val statusCode: Int,
    val isIranian: Boolean?,
    val showDialog: Boolean?,
    val smartActive: Boolean?
)
