package app.repo

import app.dispatch.CallbackAdapter

/**
 * Holds a repository reference. Every variant stores the repository the same way.
 */
class RepoHolder(repo: CallbackAdapter, variant: Int) {
    val repo: CallbackAdapter

    init {
        // Every branch assigns the same value, so variant has no effect on repo.
        when (variant) {
            1 -> this.repo = repo
            2 -> this.repo = repo
            else -> this.repo = repo
        }
    }
}
