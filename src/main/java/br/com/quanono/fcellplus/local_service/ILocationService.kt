package br.com.quanono.fcellplus.local_service

import android.location.Location

interface ILocationService {
    fun methodTesteSendLocation(location: Location)
    fun startLocationService()
    fun stopLocationService()
    fun startStepCounter()
    fun stopStepCounter()
    fun isBetterLocation(location: Location): Boolean
}
