/*
 * Binds the five fields of a TtsAudioEntity into an INSERT OR REPLACE for tts_audio_table, so a
 * row that collides with an existing key replaces it instead of failing. String fields bind as
 * text or NULL, and the two dates are turned into long timestamps through DateConverters.
 */
package app.audio.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tts.entity.TtsAudioEntity;

import app.converters.DateConverters;

public final class AudioInsertAdapter extends EntityInsertionAdapter {
   public final TtsAudioDaoImpl dao;

   public AudioInsertAdapter(TtsAudioDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   protected final String createQuery() {
      return "INSERT OR REPLACE INTO `tts_audio_table` (`audioFileKey`,`remoteUrl`,`localFileName`,`createdAt`,`updateAt`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      // value must be a TtsAudioEntity; anything else fails this cast with a ClassCastException.
      TtsAudioEntity entity = (TtsAudioEntity)value;
      // Placeholder positions 1 to 5 follow the column order in createQuery, so reordering only
      // one side would store values in the wrong columns.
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
      // A null converter result binds NULL, so a missing date is stored as SQL NULL rather than as
      // a number.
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

   }
}
