/*
 * Holds one module's display data; permission, count and deferredCount are mutable and default to
 * zero.
 */
package com.qualario.technicalpremiummobile.model

data class AppModule (val id: Int, val name: String, val description: String, val icon: Int?, val color: Int, val backgroundColor: Int, val height: Int, var permission: Int = 0, var count: Int = 0, var deferredCount: Int = 0)
