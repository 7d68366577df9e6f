/*
 * Holds a StoreRepository as the public, read-only repo property.
 */
package app.data

import app.repo.StoreRepository

class ConfigRepoHolder(
    val repo: StoreRepository
)
