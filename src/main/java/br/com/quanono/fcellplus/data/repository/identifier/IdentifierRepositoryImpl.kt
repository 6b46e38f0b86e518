/*
 * Resolves a device identifier as a flow that starts with Loading and ends with one Success or
 * Error. It looks in cache row 1 first, then the "NUMERO_IMEI" preference, and calls the remote
 * service only when both are empty. Whichever source answers, the value is written back to the
 * preference. Network and preference results are also stored as cache row 1, so later calls are
 * served from the cache.
 */
package br.com.quanono.fcellplus.data.repository.identifier

import android.util.Log

import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.data.local.database.entity.IdentifierEntity
import br.com.quanono.fcellplus.data.local.database.source.identifier.IIdentifierCacheSource
import br.com.quanono.fcellplus.data.model.identifier.IdentifierResponse
import br.com.quanono.fcellplus.data.remote.identifier.IIdentifierService
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class IdentifierRepositoryImpl(
    private val network: IIdentifierService,
    private val preferences: IPreferencesRepository,
    private val cache: IIdentifierCacheSource
) : IIdentifierRepository {

    /**
     * The params map is forwarded unchanged to the service and is used only on the network path.
     */
    override suspend fun getIdentifier(params: HashMap<String, String>): Flow<DataState<IdentifierResponse.UUIdResponse>> {

        // The catch after this builder turns any exception thrown inside it into an Error emitted
        // after Loading.
        return flow {
            emit(DataState.Loading)

            // With 2 neither branch of testIdentifier matches, so nothing is written; 0 or 1 would
            // overwrite the preference before it is read below.
            val typeIdentifierTest = 2
            testIdentifier(typeIdentifierTest)

            // Every insert in this class uses key 1, the same key read here.
            val cacheIdentifier = cache.getIdentifier(1)

            // If the stored value is not a String the cast throws, and the catch reports it as
            // Error.
            val preferencesIdentifier =
                preferences.getPreferences("NUMERO_IMEI", DataType.IS_STRING) as String?

            if (cacheIdentifier != null) {
                Log.d(javaClass.simpleName, "getIdentifier: get identifier from cache")

                val cacheResult = IdentifierResponse.UUIdResponse(
                    uuid = cacheIdentifier.identifier,
                    message = "return cache",
                    code = 200,
                    date = cacheIdentifier.date
                )
                // The cached value overwrites the preference so both stores agree; the result
                // keeps the cache's stored date, not today's.
                preferences.savePreferences("NUMERO_IMEI", cacheResult.uuid)

                emit(DataState.Success(cacheResult))
            } else {
                // Reached only when the cache is empty; a stored preference skips the network call
                // entirely.
                if (preferencesIdentifier == null) {
                    Log.d(javaClass.simpleName, "getIdentifier: get identifier from network")
                    val response = network.getIdentifier(params)

                    if (response.isSuccessful) {
                        // A successful response with a null body emits nothing more, so collectors
                        // see only Loading.
                        response.body()?.let {
                            val networkResult = IdentifierResponse.UUIdResponse(
                                uuid = it.uuid,
                                date = generatedDate(),
                                code = response.code(),
                                message = response.message()
                            )
                            // Stored under key 1 with the generated date, so the next call takes
                            // the cache branch.
                            cache.insertIdentifier(
                                IdentifierEntity(
                                    1,
                                    networkResult.uuid,
                                    networkResult.date
                                )
                            )
                            preferences.savePreferences("NUMERO_IMEI", networkResult.uuid)

                            emit(DataState.Success(networkResult))
                        }
                    } else {
                        emit(
                            DataState.Error(
                                Exception("Error: " + response.message())
                            )
                        )
                    }
                } else {
                    //TEMOS O IMEI Vindo da preferencia
                    Log.d(javaClass.simpleName, "getIdentifier: get identifier from preferences")
                    // One date string is used for both the result and the cache row, so the two
                    // agree.
                    val store = generatedDate()
                    val preferencesResult = IdentifierResponse.UUIdResponse(
                        uuid = preferencesIdentifier,
                        message = "return preferences",
                        code = 200,
                        date = store
                    )

                    //SALVANDO NO CACHE
                    cache.insertIdentifier(
                        IdentifierEntity(
                            1,
                            preferencesResult.uuid,
                            store
                        )
                    )
                    preferences.savePreferences("NUMERO_IMEI", preferencesResult.uuid)

                    emit(DataState.Success(preferencesResult))
                }
            }
        }.catch { emit(DataState.Error(it)) }
    }

    /**
     * Writes a fixed identifier into the preference for selector 0 or 1; any other value leaves it
     * untouched.
     */
    private fun testIdentifier(typeIdentifierTest: Int) {
        when (typeIdentifierTest) {
            0 -> {
                preferences.savePreferences("NUMERO_IMEI", "00BBE39")
            }
            1 -> {
                preferences.savePreferences("NUMERO_IMEI", "E63B599")
            }
        }
    }

    private fun generatedDate(): String {
        // Day, month and four-digit year separated by hyphens, formatted with the device's default
        // locale.
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDate = Date()
        return df.format(currentDate)
    }
}
