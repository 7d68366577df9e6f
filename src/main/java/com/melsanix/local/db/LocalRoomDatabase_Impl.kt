/*
 * Implements LocalRoomDatabase on Room's hooks: createOpenHelper wraps a RoomOpenHelper with
 * LocalDatabaseOpenDelegate into the configured SQLite helper factory, createInvalidationTracker
 * watches mission_complete_table and tts_audio_table, and dao() builds one TtsAudioDaoImpl on
 * first use. The open delegate cannot reach RoomDatabase's protected members, so once the database
 * opens it calls back through openCallbacks and attachDatabase. clearAllTables empties both tables
 * in one transaction and then compacts the file. No automatic migrations or migration specs are
 * declared.
 */
package com.melsanix.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.converters.DateConverters
import app.database.LocalDatabaseOpenDelegate
import mission.MissionCompleteDao
import app.audio.db.DaoMarker
import app.audio.db.TtsAudioDaoImpl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class LocalRoomDatabase_Impl : LocalRoomDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent dao() callers all get the same
   * TtsAudioDaoImpl bound to this database.
   */
  private val _dao: Lazy<TtsAudioDaoImpl> = lazy {
    return@lazy TtsAudioDaoImpl(this@LocalRoomDatabase_Impl)
  }

  override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val migrations = mutableListOf<Migration>()
    return migrations
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, LocalDatabaseOpenDelegate(this),
        "4efaafc366b953f03ac7b364b8a7b4be", "180f6c3197ba2a95f73bcdaee48590cc")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap()
    val _viewTables: MutableMap<String, MutableSet<String>> = HashMap()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "mission_complete_table",
        "tts_audio_table")
  }

  public override fun clearAllTables() {
    // Room rejects this call on the main thread unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `mission_complete_table`")
      _db.execSQL("DELETE FROM `tts_audio_table`")
      super.setTransactionSuccessful()
    } finally {
      // The checkpoint and VACUUM sit in finally, so they run even if a DELETE threw; VACUUM is
      // skipped while an outer transaction is still open, because SQLite cannot vacuum inside a
      // transaction.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(MissionCompleteDao::class.java, listOf(DateConverters::class.java))
    _typeConvertersMap.put(DaoMarker::class.java, listOf(DateConverters::class.java))
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun dao(): DaoMarker = _dao.value

  /**
   * RoomDatabase's callbacks, which are protected: the open delegate reads them through here.
   */
  internal val openCallbacks: List<Callback>?
    get() = mCallbacks

  /**
   * Keeps the opened database and starts the invalidation tracker on it (protected members the
   * open delegate can't reach itself).
   */
  internal fun attachDatabase(db: SupportSQLiteDatabase) {
    mDatabase = db
    internalInitInvalidationTracker(db)
  }
}
