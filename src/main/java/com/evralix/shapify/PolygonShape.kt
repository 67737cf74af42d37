package com.evralix.shapify

/**
 * This uses n ripples of height 1/(n²+1). Four sides gives a height of 1/17.
 */
fun PolygonShape(sides: Int): SinusoidalShape {
    return SinusoidalShape(1f / (sides.toFloat() * sides + 1f), sides.toFloat())
}
