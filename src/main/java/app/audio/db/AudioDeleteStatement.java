/*
 * Supplies Room with one of three reusable DELETE statements for tts_audio_table, picked by the
 * type given at construction; the caller binds the cutoff timestamp to the placeholder.
 */
package app.audio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AudioDeleteStatement extends SharedSQLiteStatement {
   public final int type;

   public AudioDeleteStatement(RoomDatabase database, int type) {
      super(database);
      this.type = type;
   }

   @Override
   protected final String createQuery() {
      // Type 0 cuts by createdAt and type 1 by updateAt; any other value has no placeholder and
      // deletes every row.
      switch (this.type) {
         case 0:
            return "DELETE FROM tts_audio_table where createdAt < ?";
         case 1:
            return "DELETE FROM tts_audio_table where updateAt < ?";
         default:
            return "DELETE FROM tts_audio_table";
      }
   }
}
