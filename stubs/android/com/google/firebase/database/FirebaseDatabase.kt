// Stand-in for Firebase Realtime Database (com.google.firebase.database), not served by any registry here: only the members this app calls.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File
import java.net.MalformedURLException
import java.net.URL

private val gson = Gson()

/**
 * A database whose whole tree is one local JSON document, read by [getInstance] from
 * [jsonLocation], else the system property `firebase.database.json` (a file path or a URL), else
 * the classpath resource `firebase-database.json`; with none of them the tree is empty. The tree
 * never changes, so every listener gets one onDataChange (or onCancelled if the JSON could not be
 * read), posted to the main thread.
 */
class FirebaseDatabase private constructor(
    private val root: Any?,
    private val loadError: String?
) {
    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    /** Nothing to do: the data is already local. */
    fun setPersistenceEnabled(enabled: Boolean) {}

    /** Nothing to do: the local tree gets no updates to stop. */
    fun goOffline() {}

    internal fun deliver(path: List<String>, listener: ValueEventListener) {
        Handler(Looper.getMainLooper()).post {
            if (loadError != null) {
                listener.onCancelled(DatabaseError(loadError))
            } else {
                listener.onDataChange(DataSnapshot(path.fold(root) { node, key -> childOf(node, key) }))
            }
        }
    }

    companion object {
        /** Where the JSON tree is read from (file path or URL); null falls back to the system property. */
        @JvmStatic
        var jsonLocation: String? = null

        /** A database over the JSON read now from the configured location. */
        @JvmStatic
        fun getInstance(): FirebaseDatabase {
            val location = jsonLocation ?: System.getProperty("firebase.database.json")
            return try {
                val text = if (location != null) {
                    try {
                        URL(location).readText()
                    } catch (e: MalformedURLException) {
                        File(location).readText()
                    }
                } else {
                    FirebaseDatabase::class.java.getResource("/firebase-database.json")?.readText()
                }
                FirebaseDatabase(text?.let { toValue(JsonParser.parseString(it)) }, null)
            } catch (e: Exception) {
                FirebaseDatabase(null, "cannot read the database JSON at $location: $e")
            }
        }
    }
}

/** Firebase's value types: objects as HashMaps, arrays as Lists, whole numbers as Long; empty is absent. */
private fun toValue(json: JsonElement): Any? = when {
    json.isJsonObject -> LinkedHashMap<String, Any?>().apply {
        json.asJsonObject.entrySet().forEach { (key, value) -> toValue(value)?.let { put(key, it) } }
    }.takeIf { it.isNotEmpty() }
    json.isJsonArray -> json.asJsonArray.map { toValue(it) }.takeIf { it.isNotEmpty() }
    json.isJsonPrimitive -> json.asJsonPrimitive.let {
        when {
            it.isBoolean -> it.asBoolean
            it.isNumber -> it.asString.toLongOrNull() ?: it.asDouble
            else -> it.asString
        }
    }
    else -> null
}

private fun childOf(node: Any?, key: String): Any? = when (node) {
    is Map<*, *> -> node[key]
    is List<*> -> key.toIntOrNull()?.let { node.getOrNull(it) }
    else -> null
}

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    /** The node at a path relative to this one; "a/b" goes two levels down. */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.deliver(path, listener)
        return listener
    }
}

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)
    fun onCancelled(databaseError: DatabaseError)
}

/** A node's value: null, String, Long, Double, Boolean, HashMap or List. */
class DataSnapshot internal constructor(val value: Any?) {
    /** The child nodes, in the order of the JSON document. */
    val children: Iterable<DataSnapshot>
        get() = when (value) {
            is Map<*, *> -> value.values.map { DataSnapshot(it) }
            is List<*> -> value.filterNotNull().map { DataSnapshot(it) }
            else -> emptyList()
        }

    /** The value mapped onto [valueType] by its field names (through Gson); null if absent. */
    fun <T> getValue(valueType: Class<T>): T? =
        if (value == null) null else gson.fromJson(gson.toJsonTree(value), valueType)
}

class DatabaseError internal constructor(val message: String) {
    override fun toString(): String = "DatabaseError: $message"
}
