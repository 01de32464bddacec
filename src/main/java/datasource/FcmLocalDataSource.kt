package datasource

/**
 * The FCM repository's local side; nothing is kept on the device for it.
 */
class FcmLocalDataSource
