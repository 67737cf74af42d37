/*
 * An angle keeps its value in the unit it was made in and converts only when read through radians
 * or degrees. The arithmetic operators read both sides in degrees and always return a Degrees
 * value. Float.degrees and Float.radians are the public ways to build an angle.
 */
package com.evralix.shapify

import kotlin.math.PI

sealed class Angle {
    /**
     * These are data classes, so equality compares the unit as well as the number: Degrees(180f)
     * is not equal to Radians(pi).
     */
    data class Radians(val value: Float) : Angle()
    data class Degrees(val value: Float) : Angle()
}

/**
 * The Float form of PI is used by both conversions.
 */
const val pi = PI.toFloat()

/**
 * The sum is always a Degrees value, whatever unit each operand holds.
 */
operator fun Angle.plus(other: Angle): Angle = degrees(degrees + other.degrees)

operator fun Angle.unaryMinus(): Angle = degrees(-degrees)

/**
 * Float division, so dividing by zero gives infinity or NaN instead of throwing.
 */
operator fun Angle.div(other: Int): Angle = degrees(degrees / other)

@Suppress("NOTHING_TO_INLINE")
private inline fun Angle.Radians.toDegrees() = Angle.Degrees(value * 180f / pi)

@Suppress("NOTHING_TO_INLINE")
private inline fun Angle.Degrees.toRadians() = Angle.Radians(value * pi / 180f)

/**
 * Converts on every read; nothing is cached.
 */
val Angle.radians get() = when(this) {
    is Angle.Radians -> value
    is Angle.Degrees -> this.toRadians().value
}

val Angle.degrees get() = when(this) {
    is Angle.Radians -> this.toDegrees().value
    is Angle.Degrees -> value
}

@Suppress("NOTHING_TO_INLINE")
private inline fun degrees(value: Float) = Angle.Degrees(value)

@Suppress("NOTHING_TO_INLINE")
private inline fun radians(value: Float) = Angle.Radians(value)

val Float.degrees: Angle get() = degrees(this)

val Float.radians: Angle get() = radians(this)
