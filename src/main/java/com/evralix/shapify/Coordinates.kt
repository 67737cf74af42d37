package com.evralix.shapify

sealed class Coordinates {
    data class Rectangular(val x: Float, val y: Float) : Coordinates()
    /**
     * theta keeps whichever unit it was built with. Read it through radians or degrees.
     */
    data class Polar(val radius: Float, val theta: Angle) : Coordinates()
}
