package app.api

/** The API classes under the names that the DI graph (app/di) gives them. */
typealias AdTestModeStore = MissionApi

typealias AppScanApi = AppApi

typealias DeletionApi = CashRewardApi

typealias DeletionPreferences = AdsApi

typealias WordSpacedApi = KnockApi

typealias CodeGenerator = AuthApi

typealias DailyGoalApi = CouponApi
