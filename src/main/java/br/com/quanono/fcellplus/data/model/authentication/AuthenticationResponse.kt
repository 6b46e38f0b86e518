/*
 * Models the token endpoint reply. Gson fills the first four fields from snake_case JSON keys,
 * while message and code carry no annotation and map by their own names. The class is also
 * Parcelable, written and read field by field in one fixed order.
 */
package br.com.quanono.fcellplus.data.model.authentication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

object AuthenticationResponse {

    data class TokenResponse(@SerializedName("access_token") var token: String? = null,
                             @SerializedName("expires_in") var expiresIn: String? = null,
                             @SerializedName("token_type") var tokenType: String? = null,
                             @SerializedName("scope") var scope: String? = null,
                             var message: String? = null,
                             var code: Int? = null) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
            parcel.writeString(expiresIn)
            parcel.writeString(tokenType)
            parcel.writeString(scope)
            parcel.writeString(message)
            // A leading 0 marks a missing code; otherwise 1 is followed by the value
            val code = code
            if (code == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(code)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TokenResponse> {
            override fun createFromParcel(parcel: Parcel): TokenResponse {
                // Reads must follow the write order exactly: five strings, then the marker int,
                // then the code only when the marker is nonzero. For example, ints 1 then 401 give
                // code 401, while a lone 0 gives null.
                return TokenResponse(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<TokenResponse?> {
                return arrayOfNulls(size)
            }
        }

    }
}
