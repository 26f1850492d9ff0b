/*
 * The store settings answer, a list of UserSettings, null when absent.
 */
package com.syrano.data.model

data class ResponseSettings(val data: List<UserSettings>?)
