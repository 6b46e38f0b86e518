package br.com.quanono.fcellplus.local_service

import android.location.Location

interface ILocationService {
    fun sendLocation(location: Location)
    fun startLocationService()
    fun stopLocationService()
    fun startStepCounter()
    fun stopStepCounter()
    fun isBetterLocation(location: Location): Boolean
}
