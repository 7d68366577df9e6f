/*
 * Runs one batched write of TtsAudioEntity rows against the DAO's database inside a single
 * transaction, chosen by mode: 0 inserts, 1 deletes and any other value updates.
 * TtsAudioDaoImpl.insert passes it to CoroutinesRoom.execute with mode 0. Only the update branch
 * returns a row count; the others return Unit.
 */
package app.audio.db

import app.tts.entity.TtsAudioEntity
import java.util.concurrent.Callable

class AudioWriteTask(private val dao: TtsAudioDaoImpl, private val entities: Array<TtsAudioEntity>, private val mode: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (mode){
            0 -> {
                val db = dao.database
                // If any insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the batch back, so the inserts land all together or not at all.
                db.beginTransaction()
                try {
                    val insertAdapter = dao.insertAdapter
                    // One compiled statement is acquired and rebound for each entity. The inner
                    // finally returns it to the adapter even when an insert fails.
                    val statement = insertAdapter.acquire()
                    try {
                        for (entity in entities) {
                            insertAdapter.bind(statement, entity)
                            statement.executeInsert()
                        }
                    } finally {
                        insertAdapter.release(statement)
                    }
                    db.setTransactionSuccessful()
                }finally {
                    db.endTransaction()
                }
            }
            1 -> {
                val db = dao.database
                db.beginTransaction()
                try {
                    // An empty array still opens and commits an empty transaction.
                    dao.deleteAdapter.handleMultiple(entities)
                    db.setTransactionSuccessful()
                }finally {
                    db.endTransaction()
                }
            }
            else -> {
                val db = dao.database
                db.beginTransaction()
                try {
                    val numOfRowsUpdated: Int = dao.updateAdapter.handleMultiple(entities)
                    db.setTransactionSuccessful()
                    // The count is returned from inside try, so endTransaction still commits
                    // before the caller receives it.
                    return numOfRowsUpdated
                } finally {
                    db.endTransaction()
                }
            }
        }
        // Reached only by modes 0 and 1.
        return Unit
    }
}
