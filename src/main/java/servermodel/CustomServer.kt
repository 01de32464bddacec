package servermodel

/** A server the user chose by hand: its name and its address (a V2Ray JSON config or share links). */
data class CustomServer(val name: String, val address: String)
