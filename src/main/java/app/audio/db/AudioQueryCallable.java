/*
 * Runs a prepared Room SELECT against tts_audio_table and maps the cursor rows into TtsAudioEntity
 * objects. The type given at construction picks the result: types 0 and 1 return every row as an
 * ArrayList, and any other type returns only the first row or null. Each path opens the cursor
 * through DBUtil on the dao's database and resolves the five column indices by name. It converts
 * the two timestamp columns back to Date through DateConverters, then closes the cursor and
 * releases the query in a finally block, so one instance serves one run.
 */
package app.audio.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.tts.entity.TtsAudioEntity;

import app.converters.DateConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Meant to be handed to an executor or coroutine helper; call picks the list or single-row path
 * from type.
 */
public final class AudioQueryCallable implements Callable {
   /**
    * Read only by call, where 0 or 1 gives a list and any other value gives a single entity or
    * null.
    */
   public final int type;

   public final TtsAudioDaoImpl dao;

   /**
    * Released at the end of every run, so the caller must not reuse it after this callable has
    * run.
    */
   public final RoomSQLiteQuery statement;

   public AudioQueryCallable(TtsAudioDaoImpl dao, RoomSQLiteQuery statement, int type) {
      this.type = type;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Reads the whole cursor into a list; both branches run the same mapping, so the type only
    * chooses between two identical paths here.
    */
   public final ArrayList queryList() {
      switch (this.type) {
         case 0:
            {
               // The false argument tells DBUtil not to copy the cursor into memory, so rows are
               // read from the live cursor while the loop runs.
               Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);

               ArrayList list;
               try {
                  // Looking indices up by name lets the SELECT list its columns in any order, but
                  // a missing column throws before any row is read.
                  int _cursorIndexOfAudioFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFileKey");
                  int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
                  int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
                  int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                  int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                  // Presized to the row count; an empty result skips the loop and returns an empty
                  // list, never null.
                  list = new ArrayList<>(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     String _tmpAudioFileKey;
                     if (_cursor.isNull(_cursorIndexOfAudioFileKey)) {
                        _tmpAudioFileKey = null;
                     } else {
                        _tmpAudioFileKey = _cursor.getString(_cursorIndexOfAudioFileKey);
                     }

                     String _tmpRemoteUrl;
                     if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
                        _tmpRemoteUrl = null;
                     } else {
                        _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
                     }

                     String _tmpLocalFileName;
                     if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
                        _tmpLocalFileName = null;
                     } else {
                        _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
                     }

                     Long _tmp;
                     // getLong on a NULL cell returns 0, so checking isNull first is what keeps a
                     // missing timestamp as null instead of zero.
                     if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                     }

                     this.dao.getConverters();
                     // The possibly null Long is handed to DateConverters, which produces the Date
                     // stored in the entity.
                     Date _tmpCreatedAt = DateConverters.timestampToDate(_tmp);
                     Long _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateAt);
                     }

                     this.dao.getConverters();
                     Date _tmpUpdateAt = DateConverters.timestampToDate(_tmp_1);
                     // Arguments follow the constructor order: key, remote URL, local file name,
                     // created date, updated date.
                     TtsAudioEntity item = new TtsAudioEntity(_tmpAudioFileKey, _tmpRemoteUrl, _tmpLocalFileName, _tmpCreatedAt, _tmpUpdateAt);
                     list.add(item);
                  }
               } finally {
                  // Both cleanups run even when mapping throws, so a failed read still frees the
                  // cursor and the query; after this the instance cannot be run again.
                  _cursor.close();
                  this.statement.release();
               }

               return list;
            }
         // Same mapping as case 0; any type other than 0, including the 1 passed from call, lands
         // here.
         default:
            {
               Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);

               ArrayList list;
               try {
                  int _cursorIndexOfAudioFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFileKey");
                  int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
                  int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
                  int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                  int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                  list = new ArrayList<>(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     String _tmpAudioFileKey;
                     if (_cursor.isNull(_cursorIndexOfAudioFileKey)) {
                        _tmpAudioFileKey = null;
                     } else {
                        _tmpAudioFileKey = _cursor.getString(_cursorIndexOfAudioFileKey);
                     }

                     String _tmpRemoteUrl;
                     if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
                        _tmpRemoteUrl = null;
                     } else {
                        _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
                     }

                     String _tmpLocalFileName;
                     if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
                        _tmpLocalFileName = null;
                     } else {
                        _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
                     }

                     Long _tmp;
                     if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                     }

                     this.dao.getConverters();
                     Date _tmpCreatedAt = DateConverters.timestampToDate(_tmp);
                     Long _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateAt);
                     }

                     this.dao.getConverters();
                     Date _tmpUpdateAt = DateConverters.timestampToDate(_tmp_1);
                     TtsAudioEntity item = new TtsAudioEntity(_tmpAudioFileKey, _tmpRemoteUrl, _tmpLocalFileName, _tmpCreatedAt, _tmpUpdateAt);
                     list.add(item);
                  }
               } finally {
                  _cursor.close();
                  this.statement.release();
               }

               return list;
            }
      }
   }

   /**
    * Types 0 and 1 both delegate to queryList; every other type reads a single row inline below.
    */
   @Override
   public final Object call() {
      switch (this.type) {
         case 0:
            return queryList();
         case 1:
            return queryList();
         default:
            {
               Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);

               Object entity;
               try {
                  int _cursorIndexOfAudioFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFileKey");
                  int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
                  int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
                  int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                  int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                  // Only the first row is mapped and any extra rows are ignored; an empty result
                  // yields null rather than an exception.
                  if (_cursor.moveToFirst()) {
                     String _tmpAudioFileKey;
                     if (_cursor.isNull(_cursorIndexOfAudioFileKey)) {
                        _tmpAudioFileKey = null;
                     } else {
                        _tmpAudioFileKey = _cursor.getString(_cursorIndexOfAudioFileKey);
                     }

                     String _tmpRemoteUrl;
                     if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
                        _tmpRemoteUrl = null;
                     } else {
                        _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
                     }

                     String _tmpLocalFileName;
                     if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
                        _tmpLocalFileName = null;
                     } else {
                        _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
                     }

                     Long _tmp;
                     if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                     }

                     this.dao.getConverters();
                     Date _tmpCreatedAt = DateConverters.timestampToDate(_tmp);
                     Long _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateAt);
                     }

                     this.dao.getConverters();
                     Date _tmpUpdateAt = DateConverters.timestampToDate(_tmp_1);
                     entity = new TtsAudioEntity(_tmpAudioFileKey, _tmpRemoteUrl, _tmpLocalFileName, _tmpCreatedAt, _tmpUpdateAt);
                  } else {
                     entity = null;
                  }
               } finally {
                  // Released in finally as in queryList, so the null and non-null outcomes both
                  // free the cursor and the query.
                  _cursor.close();
                  this.statement.release();
               }

               return entity;
            }
      }
   }
}
