/*
 * fraction maps t to start + (end - start) * t. So 0.5 gives 10 + 40 * 0.5 = 30, and 1.5 gives 70.
 */
package com.evralix.shapify

import kotlin.test.Test
import kotlin.test.assertEquals

class ExtTest {
    @Test
    fun `fraction interpolates linearly and extrapolates past the range`() {
        assertEquals(30f, (10f..50f).fraction(0.5f))
        assertEquals(70f, (10f..50f).fraction(1.5f))
    }
}
