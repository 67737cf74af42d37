/*
 * Defines a radius of 0.95 plus a cosine ripple, blended toward a circle by fractionToCircle and
 * turned by rotation.
 */
package com.evralix.shapify

import androidx.compose.runtime.Stable
import kotlin.math.cos

@Stable
class SinusoidalShape(
    private val waveHeight: Float = 0.05f,
    private val periodMultiplier: Float = 10f,
) : PolarBasedShape() {
    private val waveOffset = 0.95f

    /**
     * When fractionToCircle is 0, the radius is 0.95 plus waveHeight·cos(...). When it is 1, the
     * radius is a constant 1, which is a circle.
     */
    override val polarFunction: (Float) -> Float =
        { theta ->
            waveOffset + (1 - waveOffset) * fractionToCircle +
                    waveHeight * (1 - fractionToCircle) * cos(periodMultiplier * (theta + rotation.radians))
        }

    /**
     * The copy keeps the wave parameters and sets only the animated fields.
     */
    override fun copy(fractionToCircle: Float, rotation: Angle): SinusoidalShape {
        return SinusoidalShape(waveHeight, periodMultiplier).also {
            it.fractionToCircle = fractionToCircle
            it.rotation = rotation
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this.javaClass != other?.javaClass) return false
        other as SinusoidalShape
        return waveHeight == other.waveHeight && periodMultiplier == other.periodMultiplier && fractionToCircle == other.fractionToCircle && rotation == other.rotation
    }

    /**
     * The hash leaves out fractionToCircle and rotation. Shapes that are equal still always hash
     * equal.
     */
    override fun hashCode(): Int {
        var result = waveOffset.hashCode()
        result = 31 * result + periodMultiplier.hashCode()
        result = 31 * result + waveHeight.hashCode()
        return result
    }


}
