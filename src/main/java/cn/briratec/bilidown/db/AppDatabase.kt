/*
 * Builds the app's Room database once and returns that instance while callers pass the same
 * application context; a different application context gets a newly built database.
 */
package cn.briratec.bilidown.db

import android.content.Context
import androidx.room.*
import cn.briratec.bilidown.db.dao.*

@Database(entities = [OutRecord::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun outRecordDao(): OutRecordDao

    companion object {
        private var instance: Pair<Context, AppDatabase>? = null

        // One database for each application (a test starts a new one).
        @Synchronized
        fun get(context: Context): AppDatabase {
            val app = context.applicationContext
            // Only a matching application context reuses the cached database; otherwise the
            // builder runs and the cached pair is replaced.
            instance?.let { (owner, database) -> if (owner == app) return database }
            return Room.databaseBuilder(app, AppDatabase::class.java, "bilidown.db").build()
                .also { instance = app to it }
        }
    }
}
