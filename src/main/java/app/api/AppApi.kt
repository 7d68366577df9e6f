/*
 * Declares the config client contract and implements it over an injected Ktor HttpClient. Each
 * method issues one GET to a fixed absolute URL and decodes the body with body() into a
 * CommonResponse wrapper. The banner request sends no credentials. The other three attach an
 * Authorization header built by putting their string argument after a Bearer prefix. The client is
 * the only shared state, so the calls have no required order.
 */
package app.api

import app.config.BenefitConfigData
import app.config.OnboardingConfig
import app.flow.CommonResponse
import app.missions.model.MissionRankers
import com.melsanix.data.config.BannerConfig
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header

/**
 * The app's config service: banner, benefit and onboarding config, and the mission rankers.
 */
interface AppApi {
    suspend fun fetchBannerConfig(): CommonResponse<BannerConfig?>

    suspend fun fetchBenefitConfig(serviceId: String): CommonResponse<BenefitConfigData>

    suspend fun fetchMissionRankers(authToken: String): CommonResponse<MissionRankers?>

    suspend fun fetchOnboardingConfig(authToken: String): CommonResponse<OnboardingConfig?>
}

class AppApiImpl(
    private val httpClient: HttpClient
) : AppApi {

    override suspend fun fetchBannerConfig(): CommonResponse<BannerConfig?> {
        // Unlike the other three requests, this one has no header block, so it goes out without an
        // Authorization value.
        return httpClient.get("https://prod.api.example/config/banner").body()
    }

    override suspend fun fetchBenefitConfig(serviceId: String): CommonResponse<BenefitConfigData> {
        return httpClient.get("https://prod.api.example/config/benefit") {
            // The serviceId argument is used as the bearer credential here. A value of abc yields
            // the header Bearer abc.
            header("Authorization", "Bearer $serviceId")
        }.body()
    }

    override suspend fun fetchMissionRankers(authToken: String): CommonResponse<MissionRankers?> {
        return httpClient.get("https://mission.api.example/v1/missions/rankers") {
            header("Authorization", "Bearer $authToken")
        }.body()
    }

    override suspend fun fetchOnboardingConfig(authToken: String): CommonResponse<OnboardingConfig?> {
        return httpClient.get("https://prod.api.example/config/onboarding/initial-data") {
            header("Authorization", "Bearer $authToken")
        }.body()
    }
}
