/*
 * Checks conversion between polar and rectangular points, and that converting a point to its own
 * form returns the same object.
 */
package com.evralix.shapify

import kotlin.math.sqrt
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame

class CoordinatesTest {
    @Test
    fun `polar and rectangular coordinates turn into each other`() {
        // Radius 2 at 90 degrees lands at (0, 2).
        val rectangular = polarCoordinates(2f, 90f.degrees).rectangularCoordinates
        assertEquals(0f, rectangular.x, 1e-5f)
        assertEquals(2f, rectangular.y, 1e-5f)
        // The point (-1, 1) lies sqrt(2) from the origin, at 135 degrees.
        val polar = rectangularCoordinates(-1f, 1f).polarCoordinates
        assertEquals(sqrt(2f), polar.radius, 1e-6f)
        assertEquals(135f, polar.theta.degrees, 1e-4f)
        assertSame(polar, polar.polarCoordinates)
        assertSame(rectangular, rectangular.rectangularCoordinates)
    }

    @Test
    fun `the origin is radius 0 at angle 0`() {
        // The origin has no direction of its own, and the expected result gives it angle 0.
        assertEquals(polarCoordinates(0f, 0f.radians), rectangularCoordinates(0f, 0f).polarCoordinates)
    }
}
