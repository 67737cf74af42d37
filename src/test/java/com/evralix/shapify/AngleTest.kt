/*
 * Checks reading an angle in either unit and the units that arithmetic returns. Conversions are
 * compared within a tolerance because Float pi is inexact.
 */
package com.evralix.shapify

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

class AngleTest {
    @Test
    fun `reads an angle in either unit`() {
        assertEquals(pi, 180f.degrees.radians, 1e-6f)
        assertEquals(90f, (pi / 2).radians.degrees, 1e-4f)
        assertEquals(45f, 45f.degrees.degrees)
        assertEquals(2f, 2f.radians.radians)
    }

    @Test
    fun `sum, negation and division give degrees values`() {
        // 90 + 180 = 270, even though the right operand holds radians.
        val sum = 90f.degrees + pi.radians
        assertIs<Angle.Degrees>(sum)
        assertEquals(270f, sum.degrees, 1e-4f)
        val negated = -(pi / 2).radians
        assertIs<Angle.Degrees>(negated)
        assertEquals(-90f, negated.degrees, 1e-4f)
        assertEquals(Angle.Degrees(15f), 45f.degrees / 3)
        // A positive value divided by zero gives positive infinity rather than an exception.
        assertEquals(Float.POSITIVE_INFINITY, (10f.degrees / 0).degrees)
    }
}
