package model

/**
 * The backend's answer to a sent FCM token; the app reads nothing from it.
 */
class FcmTokenResponse
