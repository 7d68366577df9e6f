/*
 * Pairs a coroutine Mutex with an optional SessionSubscriber, which can be assigned after
 * construction. Equality, hashing and text form are all based on the values of those two fields.
 */
package app.session

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

class Dependency(mutex: Mutex) {
    val mutex: Mutex = mutex
    var subscriber: SessionSubscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Dependency) {
            return false
        }
        if (mutex != other.mutex) {
            return false
        }
        if (subscriber != other.subscriber) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Follows the usual 31-multiplier combination, with a null subscriber counting as 0.
        // Because subscriber is mutable, the hash changes whenever it is reassigned.
        return mutex.hashCode() * 31 + (subscriber?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}
