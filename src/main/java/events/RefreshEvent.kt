package events

/** Asks the main screen to search for the best server again (the server list's auto button). */
class RefreshEvent
