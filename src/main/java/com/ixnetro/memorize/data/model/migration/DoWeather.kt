/*
 * Holds imported weather and converts it into a Weather entity. The Celsius reading goes through
 * AppUiHelper.toTemperature, while the code and description are copied unchanged.
 */
package com.ixnetro.memorize.data.model.migration

import app.util.AppUiHelper
import com.ixnetro.memorize.data.database.entity.Weather

data class DoWeather(
    val conditionsDescription: String,
    val temperatureCelsius: Double,
    val weatherCode: String
){
    fun getMemoryWeather(): Weather {
        val w = Weather().apply {
            code = weatherCode
            temperature = AppUiHelper.toTemperature(temperatureCelsius)
            description = conditionsDescription
        }
        return w
    }
}
