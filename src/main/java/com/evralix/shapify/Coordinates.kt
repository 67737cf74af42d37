/*
 * Represents a point either as x and y or as a radius and an angle, and converts between them with
 * standard trigonometry. The public properties return the receiver unchanged when it is already in
 * the requested form.
 */
package com.evralix.shapify

import com.evralix.shapify.Coordinates.Polar
import com.evralix.shapify.Coordinates.Rectangular
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

sealed class Coordinates {
    data class Rectangular(val x: Float, val y: Float) : Coordinates()
    data class Polar(val radius: Float, val theta: Angle) : Coordinates()
}

fun polarCoordinates(radius: Float, theta: Angle) = Polar(radius, theta)

fun rectangularCoordinates(x: Float, y: Float) = Rectangular(x, y)

private fun Polar.toRectangular(): Rectangular = rectangularCoordinates(
    radius * cos(theta.radians),
    radius * sin(theta.radians)
)

/**
 * atan2 gives an angle in radians from -π to π, so (0, -1) becomes radius 1 and angle -π/2.
 */
private fun Rectangular.toPolar(): Polar = polarCoordinates(
    sqrt(x.pow(2) + y.pow(2)),
    atan2(y, x).radians
)

val Coordinates.polarCoordinates get() = when(this) {
    is Polar -> this
    is Rectangular -> this.toPolar()
}

val Coordinates.rectangularCoordinates get() = when (this) {
    is Polar -> this.toRectangular()
    is Rectangular -> this
}
