/*
 * Returns userService.fetchUserInfo for the fixed userId, the same call FetchUserLambda makes.
 */
package app.user

class RequestUserLambda(private val repository: UserRepository2, private val userId: String) :
    suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return repository.userService.fetchUserInfo(userId)
    }

}
