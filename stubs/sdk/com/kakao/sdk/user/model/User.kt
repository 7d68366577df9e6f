// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-user) model classes User, Account and Gender, which are not served here.
package com.kakao.sdk.user.model

/**
 * A Kakao user as the user API reports it.
 */
class User(
    val kakaoAccount: Account?,
)

/**
 * The account fields a Kakao user has agreed to share.
 */
class Account(
    val email: String?,
    val phoneNumber: String?,
    val birthyear: String?,
    val birthday: String?,
    val gender: Gender?,
)

/**
 * The gender of a Kakao account; the code sends its name.
 */
enum class Gender {
    FEMALE,
    MALE,
}
