package www.YSxindianyi.stubs.server

import com.google.gson.JsonObject

/** What the back office or the passing of time does to the stand-in's records; the app has no call for it. */
object BackOffice {
    /** The user's reports of a type (1 daily, 2 sport, 3 sleep), oldest first. */
    fun reports(server: StandInServer, uuid: String, type: Int): List<JsonObject> =
        synchronized(server) { server.st.users[uuid]!!.list(StandInServer.KINDS[type]).toList() }

    /** Changes the user's latest report of a type, e.g. a doctor's report added or the night moved back. */
    fun editLatest(server: StandInServer, uuid: String, type: Int, edit: JsonObject.() -> Unit) =
        synchronized(server) { server.st.users[uuid]!!.list(StandInServer.KINDS[type]).last().edit() }

    /** Makes the account as old as [days] days. */
    fun age(server: StandInServer, uuid: String, days: Long) =
        synchronized(server) { server.st.users[uuid]!!.created -= days * 86400 }
}
