/*
 * Holds the token request model, a Parcelable whose parcel form is a single marker int.
 */
package br.com.quanono.fcellplus.data.model.authentication

import android.os.Parcel
import android.os.Parcelable

@Suppress("MemberVisibilityCanBePrivate")
object AuthenticationRequest {

    class TokenRequest() : Parcelable {
        var params: HashMap<String, String> = HashMap()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the marker 1, which createFromParcel reads and discards before building a new
            // TokenRequest.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Android framework finds it as the Parcelable creator.
         */
        companion object CREATOR : Parcelable.Creator<TokenRequest> {
            override fun createFromParcel(parcel: Parcel): TokenRequest {
                parcel.readInt()
                return TokenRequest()
            }

            override fun newArray(size: Int): Array<TokenRequest?> {
                return arrayOfNulls(size)
            }
        }

    }
}
