/*
 * Returns userService.fetchUserInfo for the fixed userId, with no Result wrapping.
 */
package app.user

class FetchUserLambda(private val repository: UserRepository2, private val userId: String) :
    suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return repository.userService.fetchUserInfo(userId)
    }

}
