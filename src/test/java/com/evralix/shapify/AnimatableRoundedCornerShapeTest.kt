/*
 * Checks how the rounded-corner shape turns its settings into a RoundRect at 200 by 100 px. The
 * settings covered are corner sizes, layout direction, the circle morph and the
 * copy/equals/hashCode rules.
 */
package com.evralix.shapify

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class AnimatableRoundedCornerShapeTest {
    /**
     * The cast throws ClassCastException if the shape returns any outline other than
     * Outline.Rounded.
     */
    private fun AnimatableShape.roundRect(
        direction: LayoutDirection = LayoutDirection.Ltr,
        density: Float = 1f
    ) = (createOutline(Size(200f, 100f), direction, Density(density)) as Outline.Rounded).roundRect

    // Top left, top right, bottom right, bottom left.
    private fun RoundRect.radii() =
        listOf(topLeftCornerRadius, topRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius).map { it.x }

    @Test
    fun `fractionToCircle morphs the rectangle into a centred circle`() {
        val shape = AnimatableRoundedCornerShape(10f)
        assertEquals(RoundRect(0f, 0f, 200f, 100f, CornerRadius(10f)), shape.roundRect())
        shape.fractionToCircle = 0.5f
        // Halfway, the width moves from 200 toward the shorter side 100, giving 150 wide from x 25
        // to 175, and the radius moves from 10 to 50, giving 30.
        assertEquals(RoundRect(25f, 0f, 175f, 100f, CornerRadius(30f)), shape.roundRect())
        shape.fractionToCircle = 1f
        assertEquals(RoundRect(50f, 0f, 150f, 100f, CornerRadius(50f)), shape.roundRect())
    }

    @Test
    fun `corners are sized from CornerSize, Dp, px or percent of the shorter side`() {
        // At density 2, 5.dp becomes 10 px.
        assertEquals(List(4) { 10f }, AnimatableRoundedCornerShape(CornerSize(5.dp)).roundRect(density = 2f).radii())
        assertEquals(List(4) { 20f }, AnimatableRoundedCornerShape(10.dp).roundRect(density = 2f).radii())
        // A plain Float is already in pixels, so density leaves 10f as 10.
        assertEquals(List(4) { 10f }, AnimatableRoundedCornerShape(10f).roundRect(density = 2f).radii())
        // 25 percent of the shorter side, 100, is 25 px.
        assertEquals(List(4) { 25f }, AnimatableRoundedCornerShape(25).roundRect(density = 2f).radii())
    }

    @Test
    fun `each corner keeps its place, and Rtl swaps start and end`() {
        val shapes = listOf(
            AnimatableRoundedCornerShape(topStart = 1.dp, topEnd = 2.dp, bottomEnd = 3.dp, bottomStart = 4.dp),
            AnimatableRoundedCornerShape(topStart = 1f, topEnd = 2f, bottomEnd = 3f, bottomStart = 4f),
            AnimatableRoundedCornerShape(topStartPercent = 1, topEndPercent = 2, bottomEndPercent = 3, bottomStartPercent = 4)
        )
        for (shape in shapes) {
            // Percent sizes of the 100 px side give the same 1, 2, 3 and 4 as the dp and px forms
            // at density 1.
            assertEquals(listOf(1f, 2f, 3f, 4f), shape.roundRect().radii())
            // In Rtl, top-left takes topEnd (2) and bottom-right takes bottomStart (4).
            assertEquals(listOf(2f, 1f, 4f, 3f), shape.roundRect(LayoutDirection.Rtl).radii())
        }
    }

    @Test
    fun `copy carries the animated state, equals compares it and hashCode leaves it out`() {
        val shape = AnimatableRoundedCornerShape(topStart = 8.dp)
        val copy = shape.copy(fractionToCircle = 0.5f, rotation = 10f.degrees)
        assertNotEquals(shape, copy)
        // The hashes match although the shapes are unequal, which is allowed: unequal objects may
        // share a hash.
        assertEquals(shape.hashCode(), copy.hashCode())
        shape.fractionToCircle = 0.5f
        shape.rotation = 10f.degrees
        // Once the original's animated state matches the copy's, the two are equal.
        assertEquals(shape, copy)
        assertEquals(shape, shape.copy())
        assertNotEquals(AnimatableRoundedCornerShape(topEnd = 8.dp).copy(0.5f, 10f.degrees), copy)
    }
}
