/*
 * Checks where polar shapes place their outlines. The farthest point meets the square centred in
 * the size. A full morph yields that square's circle, and rotation turns the waves. A reused shape
 * must rebuild its path from its current size and state. Zero sizes give an empty path, and
 * equality covers the animated state. A caller's own PolarBasedShape is checked to follow its
 * function over a partial lap.
 */
package com.evralix.shapify

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.asSkiaPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue
import java.time.Duration
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.function.ThrowingSupplier

class PolarBasedShapeTest {
    /**
     * The cast throws if the outline is not Outline.Generic.
     */
    private fun AnimatableShape.path(size: Size) =
        (createOutline(size, LayoutDirection.Ltr, Density(1f)) as Outline.Generic).path

    @Test
    fun `the farthest point touches the centred square`() {
        // At 300 by 200 the centred square spans x 50 to 250, so the scallop's widest points land
        // at 50 and 250.
        val scallop = ScallopShape().path(Size(300f, 200f)).getBounds()
        assertEquals(50f, scallop.left, 0.5f)
        assertEquals(250f, scallop.right, 0.5f)
        assertTrue(scallop.top >= 0f && scallop.bottom <= 200f)
        // At 200 by 300 the centred square spans y 50 to 250. Bounds are rounded to absorb float
        // error.
        val square = PolygonShape(4).path(Size(200f, 300f)).getBounds()
        assertEquals(listOf(0f, 50f, 200f, 250f), listOf(square.left, square.top, square.right, square.bottom).map { Math.round(it).toFloat() })
    }

    @Test
    fun `fractionToCircle 1 gives the circle of the centred square`() {
        // At 300 by 200 the circle has radius 100 and centre (150, 100). It is probed every 15
        // degrees at radius 97, which must be inside, and at 103, which must be outside.
        val path = ScallopShape(0.2f, 6f).copy(fractionToCircle = 1f).path(Size(300f, 200f)).asSkiaPath()
        for (degrees in 0 until 360 step 15) {
            val theta = degrees.toFloat().degrees.radians
            assertTrue(path.contains(150 + 97 * cos(theta), 100 + 97 * sin(theta)), "inside at $degrees")
            assertFalse(path.contains(150 + 103 * cos(theta), 100 + 103 * sin(theta)), "outside at $degrees")
        }
    }

    @Test
    fun `rotation turns the waves`() {
        // A crest reaches the edge at angle 0; half a period later a trough lies there, at 0.9.
        val size = Size(200f, 200f)
        // The probe at x 195 is 95 px from the centre, between a trough at 90 and the edge at 100.
        assertTrue(ScallopShape().path(size).asSkiaPath().contains(195f, 100f))
        assertFalse(ScallopShape().copy(rotation = 18f.degrees).path(size).asSkiaPath().contains(195f, 100f))
    }

    @Test
    fun `a reused shape draws only its current size and state`() {
        val shape = ScallopShape(0.2f, 6f)
        shape.createOutline(Size(200f, 200f), LayoutDirection.Ltr, Density(1f))
        shape.fractionToCircle = 1f
        // Before this call the shape last drew at 200 by 200 with no morph. Matching the fresh
        // shape point for point means no points from that earlier build may remain.
        val reused = shape.path(Size(197f, 197f)).asSkiaPath()
        val fresh = ScallopShape(0.2f, 6f).copy(fractionToCircle = 1f).path(Size(197f, 197f)).asSkiaPath()
        assertTrue(fresh.points contentEquals reused.points, "${reused.pointsCount} points, not ${fresh.pointsCount}")
    }

    @Test
    fun `a zero width or height gives an empty outline`() {
        for (size in listOf(Size(0f, 200f), Size(200f, 0f))) {
            // The test fails after 5 seconds instead of hanging if building a zero-sized path
            // never finishes.
            val path = assertTimeoutPreemptively(Duration.ofSeconds(5), ThrowingSupplier { ScallopShape().path(size) })
            assertTrue(path.isEmpty, "$size")
        }
    }

    @Test
    fun `copy keeps the waves, equals compares the animated state and hashCode leaves it out`() {
        val shape = ScallopShape(0.2f, 6f)
        val copy = shape.copy(fractionToCircle = 0.5f, rotation = 10f.degrees)
        assertNotEquals(shape, copy)
        assertEquals(shape.hashCode(), copy.hashCode())
        // A ScallopShape copy equals a SinusoidalShape with the same waves and animated state.
        assertEquals(SinusoidalShape(0.2f, 6f).copy(0.5f, 10f.degrees), copy)
        assertNotEquals(ScallopShape().copy(0.5f, 10f.degrees), copy)
    }

    @Test
    fun `a caller's own polar shape follows its function over its laps`() {
        // Half a lap of a constant radius is the lower half disc, as y grows downwards.
        val halfDisc = object : PolarBasedShape(laps = 0.5f) {
            override val polarFunction: (Float) -> Float = { 3f }
            override fun copy(fractionToCircle: Float, rotation: Angle) = this
        }
        val path = halfDisc.path(Size(200f, 200f)).asSkiaPath()
        assertTrue(path.contains(100f, 150f))
        assertFalse(path.contains(100f, 50f))
        // The constant radius 3 is scaled so the outline reaches the centred square's edge, 100 px
        // out, which puts the right bound at 200.
        assertEquals(200f, path.bounds.right, 0.5f)
    }

    @Test
    fun `maxAllowedRadiusFromRadians reaches the edge of the unit square`() {
        // At angle 0 the unit square's edge is 1 away. Along 3 * pi / 4 the ray hits a corner,
        // sqrt(2) away.
        assertEquals(1f, maxAllowedRadiusFromRadians(0f), 1e-6f)
        assertEquals(sqrt(2f), maxAllowedRadiusFromRadians(3 * pi / 4), 1e-5f)
    }
}
