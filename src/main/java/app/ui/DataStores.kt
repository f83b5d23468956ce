/*
 * Gives every caller the one preferences DataStore named "app" from the Context.dataStore
 * delegate, which keeps a single instance per process; the other accessors only forward to it,
 * under names for Kotlin and for Java callers.
 */
package app.ui

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.shell.DataStorePutCoroutine
import kotlinx.coroutines.runBlocking

/** The app's one preferences store: every helper below hands out this same instance. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app")

fun dataStoreOf(ctx: Context): DataStore<Preferences> = ctx.dataStore

fun Context.appDataStore(): DataStore<Preferences> = dataStore

object DataStoreProvider {
    @JvmStatic
    fun dataStoreOf(ctx: Context): DataStore<Preferences> = ctx.dataStore

    @JvmStatic
    @JvmName("getDataStore")
    fun dataStore(ctx: Context): DataStore<Preferences> = ctx.dataStore
}

/** Writes [value] as text under [key], blocking until it is stored. */
fun DataStore<Preferences>.put(key: String, value: Any?) {
    // Blocks the calling thread until the write finishes, so a call on the main thread stalls the
    // UI for the disk write.
    runBlocking { DataStorePutCoroutine(this@put, key, value).invokeSuspend() }
}
