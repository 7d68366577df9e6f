/*
 * Deletes tts_audio_table rows older than a given Date inside a transaction, using one of two
 * shared delete statements held by the dao. Type 0 takes deleteOlderThanUpdatedAtStatement and any
 * other type takes deleteOlderThanStatement. call only runs execute and returns Unit.
 */
package app.audio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverters;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteDateCallable implements Callable {
   public final int type;

   public final TtsAudioDaoImpl dao;

   public final Date dateTime;

   public DeleteDateCallable(TtsAudioDaoImpl dao, Date dateTime, int type) {
      this.type = type;
      this.dao = dao;
      this.dateTime = dateTime;
   }

   public final Unit execute() {
      switch (this.type) {
         case 0:
            {
               // acquire hands out the shared compiled statement and the finally block gives it
               // back, so every acquire is paired with a release even when the delete throws.
               SharedSQLiteStatement sharedStatement = this.dao.deleteOlderThanUpdatedAtStatement;
               SupportSQLiteStatement _stmt = sharedStatement.acquire();
               this.dao.getConverters();
               Long _tmp = DateConverters.dateToTimestamp(this.dateTime);
               // The cutoff goes to position 1 as a long timestamp; a null conversion binds NULL
               // instead of throwing.
               if (_tmp == null) {
                  _stmt.bindNull(1);
               } else {
                  _stmt.bindLong(1, _tmp.longValue());
               }

               RoomDatabase database = this.dao.database;
               // setTransactionSuccessful is reached only after the delete returns, so if
               // executeUpdateDelete throws, endTransaction rolls the delete back.
               database.beginTransaction();

               try {
                  // The count of deleted rows is dropped; callers only get Unit.
                  _stmt.executeUpdateDelete();
                  database.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  database.endTransaction();
                  sharedStatement.release(_stmt);
               }
            }
         default:
            {
               SharedSQLiteStatement sharedStatement = this.dao.deleteOlderThanStatement;
               SupportSQLiteStatement _stmt = sharedStatement.acquire();
               this.dao.getConverters();
               Long _tmp = DateConverters.dateToTimestamp(this.dateTime);
               if (_tmp == null) {
                  _stmt.bindNull(1);
               } else {
                  _stmt.bindLong(1, _tmp.longValue());
               }

               RoomDatabase database = this.dao.database;
               database.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  database.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  database.endTransaction();
                  sharedStatement.release(_stmt);
               }
            }
      }
   }

   @Override
   public final Object call() {
      switch (this.type) {
         case 0:
            return execute();
         default:
            return execute();
      }
   }
}
