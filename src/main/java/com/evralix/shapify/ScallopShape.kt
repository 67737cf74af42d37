package com.evralix.shapify

/**
 * It passes the wave height and period straight to SinusoidalShape.
 */
fun ScallopShape(waveHeight: Float = 0.05f, periodMultiplier: Float = 10f): SinusoidalShape {
    return SinusoidalShape(waveHeight, periodMultiplier)
}
