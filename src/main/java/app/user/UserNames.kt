package app.user

/** The home-info repository (UserRepository3) under the name its callers and the DI graph give it. */
typealias HomeRepository = UserRepository3
