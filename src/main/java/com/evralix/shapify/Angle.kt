package com.evralix.shapify

sealed class Angle {
    data class Radians(val value: Float) : Angle()
    data class Degrees(val value: Float) : Angle()
}
