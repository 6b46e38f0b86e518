/*
 * Loads native-lib when constructed, so the native apiKey function is bound before any call.
 */
package br.com.quanono.fcellplus.data.remote.commom

class RemoteData {

    init {
        System.loadLibrary("native-lib")
    }

    external fun apiKey(): String

}
