package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.shop.sheet.BannerSection
import com.melsanix.data.auth.WordCategory
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.data.config.BannerConfig

// 카테고리/배너 섹션을 리스트 아이템 단위로 그려주는 타입
class SettingItemContent {
    /**
     * Assigned once by whichever constructor ran, so an instance renders either a category or a
     * banner section.
     */
    private val renderFn: @Composable (LazyItemScope) -> Unit

    /** 히스토리 카테고리 한 섹션을 리스트 아이템으로 */
    constructor(
        category: WordCategory,
        history: WordCategoryItem,
        onPick: (WordCategoryItem) -> Unit
    ) {
        // Arguments are captured at construction; showing different data needs a new instance.
        renderFn = {
            CategorySection(category, history, onPick)
        }
    }

    /** 배너 섹션을 리스트 아이템으로 */
    constructor(
        bannerConfig: BannerConfig,
        onBannerClick: (Any?) -> Unit,
        context: Context
    ) {
        // The Context is captured here and handed to BannerSection on every render.
        renderFn = {
            BannerSection(bannerConfig, onBannerClick, context)
        }
    }

    @Composable
    fun renderItem(scope: LazyItemScope) {
        // item/items API 안에서 호출되어 LazyItemScope를 받음
        renderFn(scope)
    }

}
