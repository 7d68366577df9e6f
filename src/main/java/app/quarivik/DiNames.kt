package app.quarivik

/** The repositories under the names that the DI graph (app/di) gives them. */
typealias CouponRepository = RewardConfigSyncer

typealias MainUseCase = QuariVikRepository

typealias SyncRepository = BonusPointService
