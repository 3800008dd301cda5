package com.qualario.technicalpremiummobile.network.auth

/**
 * The back end's answer to /api/Login: the bearer token for the following calls.
 */
data class TokenJwt(val token: String?)
