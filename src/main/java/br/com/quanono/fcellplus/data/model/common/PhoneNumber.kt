/*
 * Wraps a nullable phone number string in a mutable data class.
 */
package br.com.quanono.fcellplus.data.model.common

data class PhoneNumber(var number: String? = null)
