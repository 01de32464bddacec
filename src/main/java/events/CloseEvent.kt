package events

/** Asks the server list to close. */
class CloseEvent
