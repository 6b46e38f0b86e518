package br.com.quanono.fcellplus.common

object FormatTokenRequest {
    /**
     * Retorna a String formatada com o prefixo Bearer + Token.
     *
     * @param token
     * @return token with String Bearer
     */
    fun setPrefixBearer(token: String?): String {
        // A null token yields "Bearer null", since templates render null as text.
        return "Bearer $token"
    }
}
