/*
 * Tests app rules that sit below the screens: token expiry, how device settings are saved to
 * preferences, and how panic and device-information answers become DataState values. One more test
 * drives a scheduling flow through the panic screen. Each test writes to the shared prefs from
 * AppTest and reads them back. The repository tests build the real network stack against
 * backend.baseUrl() and get a bearer token first through the private token helper. The repository
 * checks collect a whole flow and keep only its last emission, so intermediate states never reach
 * the assertions.
 */
package br.com.quanono.fcellplus

import android.view.View
import androidx.fragment.app.DialogFragment
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.TokenValidate
import br.com.quanono.fcellplus.data.model.information.InformationResponse.Information
import br.com.quanono.fcellplus.data.model.panic.PanicRequest
import br.com.quanono.fcellplus.data.remote.information.InformationServiceImpl
import br.com.quanono.fcellplus.data.remote.panic.PanicServiceImpl
import br.com.quanono.fcellplus.data.repository.information.InformationRepositoryImpl
import br.com.quanono.fcellplus.data.repository.panic.PanicRepositoryImpl
import br.com.quanono.fcellplus.data.repository.preferences.PreferencesRepositoryImpl
import br.com.quanono.fcellplus.di.NetworkModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest : AppTest() {

    @Test
    fun aTokenExpiresOnceItsLifetimeHasPassed() {
        // The lifetime is stored in seconds, but the creation time is in milliseconds: 3600 s
        // means the token lasts 3,600,000 ms.
        prefs.setConstantsInt("TOKEN_EXPIRA", 3600)
        // Created 3,590,000 ms ago is 3590 s, ten seconds short of the 3600 s lifetime, so the
        // token must still count as valid.
        prefs.setConstantsLong("DATA_CRIACAO_TOKEN", System.currentTimeMillis() - 3_590_000)
        assertFalse(TokenValidate.tokenInvalid())
        // At 3,600,000 ms the lifetime has fully run, and a few more milliseconds pass before the
        // check, so the boundary itself already counts as expired.
        prefs.setConstantsLong("DATA_CRIACAO_TOKEN", System.currentTimeMillis() - 3_600_000)
        assertTrue(TokenValidate.tokenInvalid())
    }

    @Test
    fun theDeviceSettingsAreStoredInTheFormsTheAppReads() {
        // Wraps the same prefs the assertions read, so every value saveCacheConfigFCell writes is
        // visible here at once.
        val preferences = PreferencesRepositoryImpl(prefs)
        // The third value, "4", ends up as ID_RASTREADO, and "45" becomes an interval of 45 × 1000
        // = 45000 ms; the two trailing "0" values drive the buffer and on/off entries checked
        // below.
        assertTrue(preferences.saveCacheConfigFCell(Information("2", "3", "4", "5", "6", "45", "0", "0")))
        assertTrue(prefs.getConstantsBoolean("DISPOSITIVO_AUTENTICADO"))
        assertEquals(4, prefs.getConstantsInt("ID_RASTREADO"))
        assertEquals(45000, prefs.getConstantsInt("INTERVALO_COMUNICACAO_MILISEGUNDOS"))
        assertEquals("a buffer of 0 means 50", 50, prefs.getConstantsInt("NUMERO_ENVIOS_BUFFER"))
        assertFalse(prefs.getConstantsBoolean("OPCAO_LIGAR_DESLIGAR"))
        // Only the first value and the buffer are given here; the save overwrites the earlier
        // buffer of 50 with 5 and turns OPCAO_LIGAR_DESLIGAR to true.
        assertTrue(preferences.saveCacheConfigFCell(Information("2", fccNumeroEnviosBuffer = "5")))
        assertEquals(5, prefs.getConstantsInt("NUMERO_ENVIOS_BUFFER"))
        assertTrue("no option lets the user turn tracking off", prefs.getConstantsBoolean("OPCAO_LIGAR_DESLIGAR"))
        // A first value that cannot be read as a number makes the save report false instead of
        // throwing.
        assertFalse(preferences.saveCacheConfigFCell(Information("not a number")))
    }

    @Test
    fun panicAnswersMapToTheStatesTheScreenReads() {
        // The token is requested for the same identifier registered() yields, so the panic calls
        // below run as that device.
        val token = token(registered())
        val api = NetworkModule.provideServiceApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        val repository = PanicRepositoryImpl(PanicServiceImpl(api), PreferencesRepositoryImpl(prefs))
        // Collects the flow to completion and returns its final state, skipping any loading
        // emission; runBlocking keeps the whole exchange on the test thread.
        fun <T> last(flow: suspend () -> kotlinx.coroutines.flow.Flow<DataState<T>>) = runBlocking { flow().toList().last() }

        // A type-10 schedule for 101; the same request object is sent twice to provoke the
        // duplicate answer.
        val request = PanicRequest.SchedulePanic(101, "2026-12-15T10:00:00Z", 10, 0)
        val scheduled = last { repository.setSchedulePanic(token, request) } as DataState.Success
        assertEquals(200, scheduled.data.code)
        // A successful schedule stores its id in preferences, where later cancel and scheduling
        // decisions can read it.
        assertEquals(scheduled.data.idAgendamento, prefs.getConstantsInt("ID_ULTIMO_AGENDAMENTO_PANICO"))
        // A second identical request still arrives as Success, carrying code 409 and a message
        // rather than an error state.
        val again = last { repository.setSchedulePanic(token, request) } as DataState.Success
        assertEquals(409, again.data.code)
        assertTrue(again.data.message!!.isNotEmpty())

        // tempoConfigurado 10 against a remaining time of at most 600 s means the value is in
        // minutes: 10 × 60 = 600 s, minus the seconds already spent.
        val remaining = last { repository.getPanicTimeRemaining(token, 101) } as DataState.Success
        assertEquals(10, remaining.data.tempoConfigurado)
        val left = remaining.data.tempoRestante!!
        assertTrue(left.horas == 0 && left.minutos!! * 60 + left.segundos!! in 590..600)
        // The same remaining time is kept in preferences in milliseconds, so 590..600 s becomes
        // 590,000..600,000 ms.
        assertTrue(prefs.getConstantsLong("TEMPO_RESTANTE_PANICO") in 590_000L..600_000L)
        assertEquals(10, prefs.getConstantsInt("TIPO_ULTIMO_AGENDAMENTO_PANICO"))

        // A rejected token maps to DataState.Unauthorized instead of Success and must leave the
        // schedule in place for the next line to cancel.
        assertEquals(DataState.Unauthorized, last { repository.cancelSchedulePanic("Bearer wrong", scheduled.data.idAgendamento!!) })
        assertEquals(200, (last { repository.cancelSchedulePanic(token, scheduled.data.idAgendamento!!) } as DataState.Success).data.code)
        // Cancelling a second time gives 404, and the time query for 101 then answers 404 too,
        // both wrapped in Success.
        assertEquals(404, (last { repository.cancelSchedulePanic(token, scheduled.data.idAgendamento!!) } as DataState.Success).data.code)
        assertEquals(404, (last { repository.getPanicTimeRemaining(token, 101) } as DataState.Success).data.code)
    }

    @Test
    fun deviceInformationAnswersMapToTheStatesTheScreensRead() {
        val uuid = registered()
        val api = NetworkModule.provideServiceApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        val repository = InformationRepositoryImpl(InformationServiceImpl(api), PreferencesRepositoryImpl(prefs))
        val token = token(uuid)
        // A known device answers 200 with its settings; the interval comes back as the string
        // "30", in seconds.
        val found = runBlocking { repository.getInformation(token, uuid).toList().last() } as DataState.Success
        assertEquals(200, found.data.information!!.code)
        assertEquals("30", found.data.information!!.fccIntervaloComunicacaoSegundos)
        // An identifier the backend does not know still yields Success, with code 404 and the
        // message inside the information body.
        val unknown = runBlocking { repository.getInformation(token, "UNKNOWN").toList().last() } as DataState.Success
        assertEquals(404, unknown.data.information!!.code)
        assertEquals("Dispositivo não encontrado", unknown.data.information!!.message)
        // A bearer value the backend rejects becomes DataState.Unauthorized, the same state the
        // panic calls use.
        assertEquals(DataState.Unauthorized, runBlocking { repository.getInformation("Bearer expired", uuid).toList().last() })
    }

    /**
     * Posts a form-encoded token request for the given identifier, with the client secret taken
     * from the FCELL_CLIENT_SECRET environment variable. It then reads the body as text, cuts out
     * the value after "access_token" and prefixes "Bearer " so the result goes straight into
     * repository calls.
     */
    private fun token(uuid: String) = java.net.URL(backend.baseUrl() + "token").openConnection().run {
        // openConnection returns a plain URLConnection; the cast is what makes requestMethod and
        // doOutput available.
        this as java.net.HttpURLConnection
        requestMethod = "POST"; doOutput = true
        outputStream.use { it.write("grant_type=fcell_credentials&client_id=YOUR_CLIENT_ID&client_secret=${System.getenv("FCELL_CLIENT_SECRET")}&imei=$uuid".toByteArray()) }
        "Bearer " + inputStream.reader().readText().substringAfter("\"access_token\":\"").substringBefore('"')
    }

    @Test
    fun schedulingIsRefusedOrTurnsIntoACancelAsTheStateRequires() {
        // A stored identifier lets launch() skip the identifier request and reach the main
        // screens.
        prefs.setConstantsString("NUMERO_IMEI", "ABC123")
        val activity = launch()
        activity.navHostFragment.navController.navigate(R.id.panicFragment)
        // Opens the schedule dialog from the panic screen, ticks one option and presses start;
        // each step waits because the screen and the dialog appear asynchronously.
        fun choose(option: Int) {
            waitFor("the panic screen") { activity.findViewById<View>(R.id.btn_schedule_request) != null }
            activity.findViewById<View>(R.id.btn_schedule_request).performClick()
            waitFor("the schedule dialog") { activity.supportFragmentManager.findFragmentByTag("dialogRequestSchedule") != null }
            val dialog = (activity.supportFragmentManager.findFragmentByTag("dialogRequestSchedule") as DialogFragment).dialog!!
            dialog.findViewById<View>(option).performClick()
            dialog.findViewById<View>(R.id.alert_schedule_request_btn_action_start).performClick()
        }
        // With DISPOSITIVO_AUTENTICADO unset, starting a schedule is refused with the
        // not-authenticated message.
        choose(R.id.alert_schedule_request_btn_option_5)
        waitFor("not authenticated") { texts(activity.window.decorView).contains(app.getString(R.string.dispositivo_nao_autenticado)) }

        // These four values describe a running type-10 schedule with id 42, in the keys the panic
        // repository fills after scheduling.
        prefs.setConstantsBoolean("DISPOSITIVO_AUTENTICADO", true)
        prefs.setConstantsBoolean("TEM_PANICO_AGENDADO", true)
        prefs.setConstantsInt("TIPO_ULTIMO_AGENDAMENTO_PANICO", 10)
        prefs.setConstantsInt("ID_ULTIMO_AGENDAMENTO_PANICO", 42)
        // Option 5 while schedule 42 runs is refused with the already-exists message.
        choose(R.id.alert_schedule_request_btn_option_5)
        waitFor("another schedule runs") { texts(activity.window.decorView).contains(app.getString(R.string.ja_existe_agendamento_panico)) }
        // Option 10 instead sends a DELETE for schedule 42, so the request turns into a cancel of
        // the running one.
        choose(R.id.alert_schedule_request_btn_option_10)
        waitFor("the same one is cancelled") { backend.requests.contains("DELETE /panico/cancelar-agendamento/42") }
    }
}
