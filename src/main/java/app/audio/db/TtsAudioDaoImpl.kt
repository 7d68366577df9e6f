/*
 * Implements DaoMarker over tts_audio_table on a Room database. getAllAudio reads on the caller's
 * thread and maps cursor rows to TtsAudioEntity by column name. The suspend methods bind arguments
 * into a pooled RoomSQLiteQuery, or hand entities and dates to a callable (AudioQueryCallable,
 * AudioWriteTask or DeleteDateCallable). They then run it through CoroutinesRoom.execute. Adapters
 * and delete statements are built once per DAO, and the callables reach them through this
 * instance. Dates are stored as longs and converted through a DateConverters fetched lazily from
 * the database.
 */
package app.audio.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.converters.DateConverters
import app.tts.entity.TtsAudioEntity
import java.util.Date

class TtsAudioDaoImpl(@JvmField val database: RoomDatabase) : DaoMarker {
    val insertAdapter: AudioInsertAdapter

    val deleteAdapter: AudioWriteAdapter

    val updateAdapter: AudioWriteAdapter

    /**
     * The three delete statements share the database and differ only in the integer passed to
     * AudioDeleteStatement.
     */
    @JvmField val deleteOlderThanStatement: AudioDeleteStatement = AudioDeleteStatement(database, 0)

    @JvmField val deleteOlderThanUpdatedAtStatement: AudioDeleteStatement = AudioDeleteStatement(database, 1)

    private val __preparedStmtOfTrimTtsAudioTableForLast24H: AudioDeleteStatement =AudioDeleteStatement(database,2)

    /**
     * AudioWriteTask reads these adapters through the DAO, so they must exist before any task
     * runs; the constructor guarantees that.
     */
    init {
        this.insertAdapter = AudioInsertAdapter(this, database)
        this.deleteAdapter = AudioWriteAdapter(this, database ,0)
        this.updateAdapter = AudioWriteAdapter(this, database ,1)
    }

    private var _converters: DateConverters? = null
    /**
     * The getter is synchronized, so concurrent first reads fetch the converter from database only
     * once.
     */
    @get:Synchronized
    val converters: DateConverters
        get() {
            // Fetched on first use. If no DateConverters is registered on the database, the !!
            // below throws on every read.
            if (_converters == null) {
                _converters = database.getTypeConverter(DateConverters::class.java)
            }
            return _converters!!
        }

    override fun getAllAudio(): ArrayList<TtsAudioEntity> {
        val _sql: String = "SELECT * FROM tts_audio_table"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Room throws here if this blocking read is called from inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val _cursor: android.database.Cursor =
            query(database, _statement, false, null)
        try {
            // Indices are resolved once by name. A missing column throws IllegalArgumentException
            // before any row is read, rather than yielding misplaced values.
            val _cursorIndexOfAudioFileKey: Int = getColumnIndexOrThrow(
                _cursor,
                "audioFileKey"
            )
            val _cursorIndexOfRemoteUrl: Int = getColumnIndexOrThrow(
                _cursor,
                "remoteUrl"
            )
            val _cursorIndexOfLocalFileName: Int = getColumnIndexOrThrow(
                _cursor,
                "localFileName"
            )
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(
                _cursor,
                "createdAt"
            )
            val _cursorIndexOfUpdateAt: Int = getColumnIndexOrThrow(
                _cursor,
                "updateAt"
            )
            // Presized to the row count. An empty table returns an empty list, not null.
            val _result: ArrayList<TtsAudioEntity> =
                ArrayList<TtsAudioEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: TtsAudioEntity
                val _tmpAudioFileKey: String?
                if (_cursor.isNull(_cursorIndexOfAudioFileKey)) {
                    _tmpAudioFileKey = null
                } else {
                    _tmpAudioFileKey = _cursor.getString(_cursorIndexOfAudioFileKey)
                }
                val _tmpRemoteUrl: String?
                if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
                    _tmpRemoteUrl = null
                } else {
                    _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl)
                }
                val _tmpLocalFileName: String?
                if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
                    _tmpLocalFileName = null
                } else {
                    _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName)
                }
                val _tmp: Long?
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt)
                }
                // A NULL createdAt passes null to toDate, which must still yield a non-null Date
                // for the entity.
                val _tmpCreatedAt: Date = converters.toDate(_tmp)
                val _tmp_1: Long?
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateAt)
                }
                val _tmpUpdateAt: Date = converters.toDate(_tmp_1)
                _item = TtsAudioEntity(
                    _tmpAudioFileKey,
                    _tmpRemoteUrl,
                    _tmpLocalFileName,
                    _tmpCreatedAt,
                    _tmpUpdateAt
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the query returned to Room's shared pool even when mapping
            // throws. After this, _statement must not be reused.
            _cursor.close()
            _statement.release()
        }
    }

    override suspend fun findMetadataByRemoteUrl(remoteUrl: String): TtsAudioEntity? {
        // LIMIT 1 means duplicate remoteUrl rows yield just the first one SQLite returns. The cast
        // allows null when nothing matches.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM tts_audio_table WHERE remoteUrl = ? LIMIT 1", 1)
        _statement.bindString(1, remoteUrl)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), AudioQueryCallable(this, _statement, 2)) as TtsAudioEntity?
    }

    override suspend fun insert(vararg entities: TtsAudioEntity) {
        // The spread copies the vararg into a new array owned by the task. Passing true makes Room
        // run the task as a transaction.
        CoroutinesRoom.execute(database, true, AudioWriteTask(this, arrayOf(*entities), 0))
    }

    override suspend fun getAudioTTSOnEarlyDate(date: Date): List<TtsAudioEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM tts_audio_table where createdAt < ?", 1)
        val _tmp = converters.toTimestamp(date)
        // A null timestamp binds NULL, and createdAt < NULL is never true in SQL, so the query
        // returns an empty list.
        if (_tmp == null) _statement.bindNull(1) else _statement.bindLong(1, _tmp)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), AudioQueryCallable(this, _statement, 0)) as List<TtsAudioEntity>
    }

    override suspend fun deletePreviousTTS(date: Date) {
        // Passing true runs the delete as a transaction. The date comparison itself lives in
        // DeleteDateCallable.
        CoroutinesRoom.execute(database, true, DeleteDateCallable(this, date, 1))
    }
}
