package events

import model.ServerItem

/** The server the user picked in the server list. */
class ServerSelectedEvent(val server: ServerItem)
