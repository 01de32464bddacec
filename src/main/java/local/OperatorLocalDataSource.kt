package local

/**
 * The operator repository's local side; the operator list is not kept on the device.
 */
class OperatorLocalDataSource
