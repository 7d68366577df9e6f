package app.prefs

/** The user_info store's wrapper, under the name the DI graph gives it. */
typealias UserInfoStore = UserRepository

/** The mission_state store's wrapper, under the name the DI graph gives it. */
typealias MissionStateStore = DataStoreUpdater
