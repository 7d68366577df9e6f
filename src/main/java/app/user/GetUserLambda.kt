package app.user

class GetUserLambda(private val repository: UserRepository3, private val userId: String) :
    suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // This calls fetchHomeInfo on UserRepository3's service, not fetchUserInfo.
        return repository.userService.fetchHomeInfo(userId)
    }

}
