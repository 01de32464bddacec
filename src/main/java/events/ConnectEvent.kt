package events

/** Asks the main screen to connect again (auto connect after a failure or after the smart splash). */
class ConnectEvent
