/*
 * Returns the userService's home info CommonResponse for the fixed userId unchanged; exceptions
 * from the call are not caught here.
 */
package app.user

import app.flow.CommonResponse
import com.melsanix.data.config.HomeInfo

class GetUserLambda(private val repository: UserRepository3, private val userId: String) :
    suspend () -> CommonResponse<HomeInfo?> {

    override suspend fun invoke(): CommonResponse<HomeInfo?> {
        return repository.userService.fetchHomeInfo(userId)
    }

}
