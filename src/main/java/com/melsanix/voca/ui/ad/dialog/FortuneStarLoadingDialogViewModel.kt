/*
 * Holds a RepoGateway inside a ViewModel and adds no logic.
 */
package com.melsanix.voca.ui.ad.dialog

import androidx.lifecycle.ViewModel
import app.data.RepoGateway

class FortuneStarLoadingDialogViewModel(
    val horoscopePointUseCase: RepoGateway
) : ViewModel()
