/*
 * Carries an optional access token and unique id, serialized under the access_token and unique_id
 * keys and compared and hashed by the values of both fields.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SignNonMember(

    @SerialName("access_token")
    val accessToken : String? = null,
    
    @SerialName("unique_id")
    val uniqueId : String? = null,

){


    override fun equals(other: Any?) : Boolean {
        if(this === other) return true
        
        if(other !is SignNonMember) return false

        if(accessToken != other.accessToken) return false
        if(uniqueId != other.uniqueId) return false

        return true
    }

    override fun hashCode() : Int {
        // A null field counts as 0, so instances that equals treats as equal always get the same
        // hash.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (uniqueId?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String {
        return "SignNonMember(access_token=$accessToken, unique_id=$uniqueId)"
    }


}
