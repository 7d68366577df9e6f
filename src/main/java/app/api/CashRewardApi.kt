package app.api

import app.flow.CommonResponse
import com.facebook.appevents.i_2
import com.melsanix.data.MoneyBagItem
import com.melsanix.data.cash.CashData
import com.mbridge.msdk.foundation.entity.o_2
import gh.z_2
import jf.k_2
import org.json.JSONObject
import kotlin.jvm.internal.q_2
import kotlin.reflect.KTypeProjection

class CashRewardApi(private val httpClient: ye.d) {

    suspend fun getCashTotal(token: String): CommonResponse<CashData?> {
        // the request builders take the coroutine's initial result, which is null on a fresh call
        val request = o_2.d(null, "https://prod.api.wordapp.example/cash/total").apply {
            i_2.t(this, "Authorization", "Bearer $token")
            this.d(lf.t_2.b)
        }
        val call = k_2(request, httpClient)
        val converter = call.c().a()
        val type = o_2.n(CashData::class.java, KTypeProjection.c, CommonResponse::class.java)
        return converter.a(q_2.L0(z_2.d(type), CommonResponse::class, type)) as CommonResponse<CashData?>
    }

    suspend fun requestReward(bonusCash: Int, token: String, rewardType: String): CommonResponse<MoneyBagItem?> {
        val request = o_2.c(null).apply {
            i_2.n(this, lf.d.a)
            i1.f_2.D(this, "https://prod.api.wordapp.example/cash/request-reward")
            i_2.t(this, "Authorization", "Bearer $token")
            this.b(JSONObject().apply {
                put("bonus_cash", bonusCash)
                put("reward_type", rewardType)
            }.toString())
            this.d(lf.t_2.c)
        }
        val call = k_2(request, httpClient)
        val converter = call.c().a()
        val type = o_2.n(MoneyBagItem::class.java, KTypeProjection.c, CommonResponse::class.java)
        return converter.a(q_2.L0(z_2.d(type), CommonResponse::class, type)) as CommonResponse<MoneyBagItem?>
    }

    suspend fun requestAliexpressCash(bonusCash: Int, token: String): CommonResponse<MoneyBagItem?> {
        val request = o_2.c(null).apply {
            i_2.n(this, lf.d.a)
            i1.f_2.D(this, "https://prod.api.wordapp.example/cash/request-aliexpress")
            i_2.t(this, "Authorization", "Bearer $token")
            this.b(JSONObject().apply {
                put("bonus_cash", bonusCash)
            }.toString())
            this.d(lf.t_2.c)
        }
        val call = k_2(request, httpClient)
        val converter = call.c().a()
        val type = o_2.n(MoneyBagItem::class.java, KTypeProjection.c, CommonResponse::class.java)
        return converter.a(q_2.L0(z_2.d(type), CommonResponse::class, type)) as CommonResponse<MoneyBagItem?>
    }

    suspend fun requestCoupangCash(bonusCash: Int, token: String): CommonResponse<MoneyBagItem?> {
        val request = o_2.c(null).apply {
            i_2.n(this, lf.d.a)
            i1.f_2.D(this, "https://prod.api.wordapp.example/cash/request-coupang")
            i_2.t(this, "Authorization", "Bearer $token")
            this.b(JSONObject().apply {
                put("bonus_cash", bonusCash)
            }.toString())
            this.d(lf.t_2.c)
        }
        val call = k_2(request, httpClient)
        val converter = call.c().a()
        val type = o_2.n(MoneyBagItem::class.java, KTypeProjection.c, CommonResponse::class.java)
        return converter.a(q_2.L0(z_2.d(type), CommonResponse::class, type)) as CommonResponse<MoneyBagItem?>
    }

    suspend fun claimHoroscopeReward(bonusCash: Int, token: String): CommonResponse<MoneyBagItem?> {
        val request = o_2.c(null).apply {
            i_2.n(this, lf.d.a)
            i1.f_2.D(this, "https://horoscope.api.wordapp.example/v1/horoscopes/reward")
            i_2.t(this, "Authorization", "Bearer $token")
            this.b(JSONObject().apply {
                put("bonusCash", bonusCash)
            }.toString())
            this.d(lf.t_2.c)
        }
        val call = k_2(request, httpClient)
        val converter = call.c().a()
        val type = o_2.n(MoneyBagItem::class.java, KTypeProjection.c, CommonResponse::class.java)
        return converter.a(q_2.L0(z_2.d(type), CommonResponse::class, type)) as CommonResponse<MoneyBagItem?>
    }

    suspend fun claimHoroscopeShareReward(token: String, time: String): CommonResponse<MoneyBagItem?> {
        val request = o_2.c(null).apply {
            i_2.n(this, lf.d.a)
            i1.f_2.D(this, "https://horoscope.api.wordapp.example/v1/horoscopes/shares/rewards")
            i_2.t(this, "Authorization", "Bearer $token")
            this.b(JSONObject().apply {
                put("time", time)
            }.toString())
            this.d(lf.t_2.c)
        }
        val call = k_2(request, httpClient)
        val converter = call.c().a()
        val type = o_2.n(MoneyBagItem::class.java, KTypeProjection.c, CommonResponse::class.java)
        return converter.a(q_2.L0(z_2.d(type), CommonResponse::class, type)) as CommonResponse<MoneyBagItem?>
    }
}
