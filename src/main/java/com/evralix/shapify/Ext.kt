/*
 * Linear interpolation: fraction 0 gives start and 1 gives endInclusive.
 */
package com.evralix.shapify

fun ClosedFloatingPointRange<Float>.fraction(fraction: Float) = start + (endInclusive - start) * fraction
