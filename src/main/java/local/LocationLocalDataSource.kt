package local

/**
 * The smart-operator repository's local side; the configs are not kept on the device.
 */
class LocationLocalDataSource
