/*
 * Serves Room's delete and update paths for tts_audio_table from one class. With type 0 it builds
 * a DELETE that matches by audioFileKey, and with any other type an UPDATE OR REPLACE that
 * rewrites all five columns of the row with that key. bind casts the value to TtsAudioEntity and
 * passes it to bindEntity, which fills only the placeholders the chosen statement has.
 */
package app.audio.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tts.entity.TtsAudioEntity;

import app.converters.DateConverters;

public final class AudioWriteAdapter extends EntityDeletionOrUpdateAdapter {
   /**
    * Fixed at construction and read by both createQuery and bindEntity, so the SQL text and the
    * bound positions always come from the same branch.
    */
   public final int type;

   public final TtsAudioDaoImpl dao;

   public AudioWriteAdapter(TtsAudioDaoImpl dao, RoomDatabase database, int type) {
      super(database);
      this.type = type;
      this.dao = dao;
   }

   @Override
   protected final String createQuery() {
      switch (this.type) {
         case 0:
            return "DELETE FROM `tts_audio_table` WHERE `audioFileKey` = ?";
         default:
            return "UPDATE OR REPLACE `tts_audio_table` SET `audioFileKey` = ?,`remoteUrl` = ?,`localFileName` = ?,`createdAt` = ?,`updateAt` = ? WHERE `audioFileKey` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      // Both branches do the same thing; the split by type happens inside bindEntity.
      switch (this.type) {
         case 0:
            bindEntity(statement, (TtsAudioEntity)value);
            return;
         default:
            bindEntity(statement, (TtsAudioEntity)value);
            return;
      }
   }

   public final void bindEntity(SupportSQLiteStatement statement, TtsAudioEntity entity) {
      switch (this.type) {
         case 0:
            {
               // The delete has a single placeholder; a null key binds NULL, and = NULL matches no
               // row in SQL, so nothing is removed.
               String column = entity.audioFileKey;
               if (column == null) {
                  statement.bindNull(1);
               } else {
                  statement.bindString(1, column);
               }
               return;
            }
         default:
            {
               // Positions 1 to 5 are the SET values in the column order of the UPDATE text.
               String column = entity.audioFileKey;
               if (column == null) {
                  statement.bindNull(1);
               } else {
                  statement.bindString(1, column);
               }

               column = entity.remoteUrl;
               if (column == null) {
                  statement.bindNull(2);
               } else {
                  statement.bindString(2, column);
               }

               column = entity.localFileName;
               if (column == null) {
                  statement.bindNull(3);
               } else {
                  statement.bindString(3, column);
               }

               TtsAudioDaoImpl owner = this.dao;
               owner.getConverters();
               // Dates become long timestamps through DateConverters, or NULL when the converter
               // returns null.
               Long _tmp = DateConverters.dateToTimestamp(entity.createdAt);
               if (_tmp == null) {
                  statement.bindNull(4);
               } else {
                  statement.bindLong(4, _tmp.longValue());
               }

               owner.getConverters();
               _tmp = DateConverters.dateToTimestamp(entity.updateAt);
               if (_tmp == null) {
                  statement.bindNull(5);
               } else {
                  statement.bindLong(5, _tmp.longValue());
               }

               // Position 6 is the WHERE key, read from the same field as position 1, so the row
               // keeps its key; a null key matches no row and the update changes nothing.
               String key = entity.audioFileKey;
               if (key == null) {
                  statement.bindNull(6);
               } else {
                  statement.bindString(6, key);
               }
               return;
            }
      }
   }
}
