/*
 * Supplies Room's open helper with the version-3 schema for mission_complete_table and
 * tts_audio_table. It creates them on a fresh install, drops them on request, and after migrations
 * checks the live tables against the expected layout. The open helper calls createAllTables then
 * onCreate on first creation; it calls onPreMigrate before migrations and onValidateSchema after
 * them; it calls onOpen once the connection is ready. The wrapped LocalRoomDatabase_Impl is shared
 * state: onOpen attaches the connection to it and passes the event to its open callbacks. The
 * file-level suppression lets the code use Room members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.database

import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melsanix.local.db.LocalRoomDatabase_Impl

/**
 * The 3 given to the base delegate is the schema version, the same target version as
 * AddUpdateAtMigration.
 */
class LocalDatabaseOpenDelegate(val db: LocalRoomDatabase_Impl) : RoomOpenHelper.Delegate(3) {

    public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `mission_complete_table` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`missionIdx` INTEGER NOT NULL, " +
                    "`missionCompleteDate` INTEGER NOT NULL)"
        )
        // tts_audio_table is keyed by audioFileKey alone, and localFileName is its only nullable
        // column.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `tts_audio_table` " +
                    "(`audioFileKey` TEXT NOT NULL, " +
                    "`remoteUrl` TEXT NOT NULL, " +
                    "`localFileName` TEXT, " +
                    "`createdAt` INTEGER NOT NULL, " +
                    "`updateAt` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`audioFileKey`))"
        )
        // The master table and its single row store this schema's identity hash. INSERT OR REPLACE
        // keeps one row even if creation runs again.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT)"
        )
        db.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                    " VALUES(42, '4efaafc366b953f03ac7b364b8a7b4be')"
        )
    }

    /**
     * Only the two entity tables are dropped, so room_master_table stays in place.
     */
    public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `mission_complete_table`")
        db.execSQL("DROP TABLE IF EXISTS `tts_audio_table`")
        if (this.db.openCallbacks != null) {
            val _size = this.db.openCallbacks!!.size
            for (_i in 0 until _size) {
                this.db.openCallbacks!![_i].javaClass
            }
        }
    }

    public override fun onCreate(db: SupportSQLiteDatabase) {
        if (this.db.openCallbacks != null) {
            val _size = this.db.openCallbacks!!.size
            for (_i in 0 until _size) {
                this.db.openCallbacks!![_i].javaClass
            }
        }
    }

    public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is attached to the Room database before any callback runs, so callbacks
        // see an attached instance.
        this.db.attachDatabase(db)
        if (this.db.openCallbacks != null) {
            val _size = this.db.openCallbacks!!.size
            for (_i in 0 until _size) {
                // Every registered callback gets the same connection, in list order.
                this.db.openCallbacks!![_i].onOpen(db)
            }
        }
    }

    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before migrations such as AddUpdateAtMigration alter tables.
        dropFtsSyncTriggers(db)
    }

    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Builds the expected TableInfo for each table, reads the actual one from the database and
     * compares the two. The first mismatch returns a failed result whose message shows both
     * layouts. Success is returned only when both tables match.
     */
    public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsMissionCompleteTable: HashMap<String, Column> = HashMap(3)
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // origin. A position of 1 makes id the only key column, and 0 leaves a column out of the
        // key.
        _columnsMissionCompleteTable.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsMissionCompleteTable.put("missionIdx", Column("missionIdx", "INTEGER", true, 0, null, 1))
        _columnsMissionCompleteTable.put(
            "missionCompleteDate", Column(
                "missionCompleteDate", "INTEGER", true, 0, null, 1
            )
        )
        // With empty foreign-key and index sets, the live table must have neither for the
        // comparison to pass.
        val _foreignKeysMissionCompleteTable: HashSet<ForeignKey> =
            HashSet(0)
        val _indicesMissionCompleteTable: HashSet<Index> = HashSet(0)
        val _infoMissionCompleteTable: TableInfo = TableInfo(
            "mission_complete_table",
            _columnsMissionCompleteTable,
            _foreignKeysMissionCompleteTable,
            _indicesMissionCompleteTable
        )
        val _existingMissionCompleteTable: TableInfo =
            TableInfo.read(db, "mission_complete_table")
        if (!_infoMissionCompleteTable.equals(_existingMissionCompleteTable)) {
            return ValidationResult(
                false,
                "mission_complete_table(com.melsanix.data.mission.MissionCompleteEntity).\n" +
                        " Expected:\n" + _infoMissionCompleteTable + "\n" +
                        " Found:\n" + _existingMissionCompleteTable
            )
        }
        val _columnsTtsAudioTable: HashMap<String, Column> = HashMap(5)
        _columnsTtsAudioTable.put("audioFileKey", Column("audioFileKey", "TEXT", true, 1, null, 1))
        _columnsTtsAudioTable.put("remoteUrl", Column("remoteUrl", "TEXT", true, 0, null, 1))
        // Because localFileName is expected to be nullable, a NOT NULL constraint on it in the
        // database would fail validation.
        _columnsTtsAudioTable.put("localFileName", Column("localFileName", "TEXT", false, 0, null, 1))
        _columnsTtsAudioTable.put("createdAt", Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsTtsAudioTable.put("updateAt", Column("updateAt", "INTEGER", true, 0, null, 1))

        val _foreignKeysTtsAudioTable: HashSet<ForeignKey> =
            HashSet(0)
        val _indicesTtsAudioTable: HashSet<Index> = HashSet(0)
        val _infoTtsAudioTable: TableInfo = TableInfo(
            "tts_audio_table",
            _columnsTtsAudioTable,
            _foreignKeysTtsAudioTable,
            _indicesTtsAudioTable
        )
        val _existingTtsAudioTable: TableInfo =
            TableInfo.read(db, "tts_audio_table")
        // This check is reached only when mission_complete_table already matched.
        if (!_infoTtsAudioTable.equals(_existingTtsAudioTable)) {
            return ValidationResult(
                false,
                "tts_audio_table(com.melsanix.data.tts.TTSAudioEntity).\n" +
                        " Expected:\n" + _infoTtsAudioTable + "\n" +
                        " Found:\n" + _existingTtsAudioTable
            )
        }
        return ValidationResult(true, null)
    }
}
