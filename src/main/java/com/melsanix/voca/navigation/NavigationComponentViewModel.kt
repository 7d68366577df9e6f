/*
 * A ViewModel with no logic of its own that exposes two RepoHolder instances supplied to its
 * constructor.
 */
package com.melsanix.voca.navigation

import androidx.lifecycle.ViewModel
import app.repo.RepoHolder

class NavigationComponentViewModel
    constructor(
        val routeInfoUseCase: RepoHolder,
        val removeRouteInfoUseCas: RepoHolder,
    ) : ViewModel()
