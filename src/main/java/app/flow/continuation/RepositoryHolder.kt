/*
 * Holds one BonusPointService reference and exposes it as a public property.
 */
package app.flow.continuation

import app.quarivik.BonusPointService

class RepositoryHolder(val repo: BonusPointService)
