package app.analytics

import com.google.firebase.analytics.ParametersBuilder

/** The params of one analytics event, as the click loggers fill them: Firebase's [ParametersBuilder]. */
typealias ClickActionsBuilder = ParametersBuilder
