/*
 * Builds an outline that morphs a rounded rectangle toward a circle as the inherited
 * fractionToCircle value moves from 0 to 1. The longer side shrinks evenly toward a centred square
 * whose side is the shorter side. Each corner radius moves from its configured size toward half of
 * that shorter side. Start and end corners are first mapped to left and right by layout direction.
 * The top-level factory functions only turn Dp, pixel or percent values into CornerSize and call
 * the primary constructor.
 */
package com.evralix.shapify

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class AnimatableRoundedCornerShape(
    private val topStart: CornerSize,
    private val topEnd: CornerSize,
    private val bottomStart: CornerSize,
    private val bottomEnd: CornerSize
) : AnimatableShape() {
    /**
     * Builds a new shape from the same four corners and then writes both inherited values, so the
     * receiver keeps its own animation state.
     */
    override fun copy(fractionToCircle: Float, rotation: Angle) = AnimatableRoundedCornerShape(topStart, topEnd, bottomStart, bottomEnd).also {
        it.fractionToCircle = fractionToCircle
        it.rotation = rotation
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Example for a 200 by 100 size at fraction 0.5: minSide is 100, the width difference is
        // 50 and the height difference is 0, so the rectangle spans x from 25 to 175. At fraction
        // 1 it becomes a centred 100 by 100 square.
        val minSide = minOf(size.width, size.height)
        val animatedWidthDiff = (size.width - minSide) * fractionToCircle
        val animatedHeightDiff = (size.height - minSide) * fractionToCircle
        // In Rtl the start corners are placed on the right, so a shape with only topStart rounded
        // is rounded at the top right.
        val topLeft = if (layoutDirection == LayoutDirection.Ltr) topStart else topEnd
        val topRight = if (layoutDirection == LayoutDirection.Ltr) topEnd else topStart
        val bottomLeft = if (layoutDirection == LayoutDirection.Ltr) bottomStart else bottomEnd
        val bottomRight = if (layoutDirection == LayoutDirection.Ltr) bottomEnd else bottomStart
        // Interpolates from the corner's pixel size to minSide / 2, which at fraction 1 makes
        // every radius half the square's side and so yields a circle. A corner larger than minSide
        // / 2 still interpolates, because fraction only reads the range's two ends.
        val topLeftAnim = (topLeft.toPx(size, density) .. (minSide / 2)).fraction(fractionToCircle)
        val topRightAnim = (topRight.toPx(size, density) .. (minSide / 2)).fraction(fractionToCircle)
        val bottomLeftAnim = (bottomLeft.toPx(size, density) .. (minSide / 2)).fraction(fractionToCircle)
        val bottomRightAnim = (bottomRight.toPx(size, density) .. (minSide / 2)).fraction(fractionToCircle)
        return Outline.Rounded(
            RoundRect(
                left = animatedWidthDiff / 2,
                top = animatedHeightDiff / 2,
                right = size.width - animatedWidthDiff / 2,
                bottom = size.height - animatedHeightDiff / 2,
                topLeftCornerRadius = CornerRadius(topLeftAnim),
                topRightCornerRadius = CornerRadius(topRightAnim),
                bottomRightCornerRadius = CornerRadius(bottomRightAnim),
                bottomLeftCornerRadius = CornerRadius(bottomLeftAnim)
            )
        )
    }

    /**
     * Compares the corners and both animated values, so a copy with a different fraction is not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        other as AnimatableRoundedCornerShape
        return topStart == other.topStart &&
                topEnd == other.topEnd &&
                bottomStart == other.bottomStart &&
                bottomEnd == other.bottomEnd &&
                fractionToCircle == other.fractionToCircle &&
                rotation == other.rotation
    }

    /**
     * Leaves out the two mutable values, so the hash stays the same while they animate, and equal
     * shapes still hash alike.
     */
    override fun hashCode(): Int {
        var result = topStart.hashCode()
        result = 31 * result + topEnd.hashCode()
        result = 31 * result + bottomStart.hashCode()
        result = 31 * result + bottomEnd.hashCode()
        return result
    }
}

/**
 * A [AnimatableRoundedCornerShape] with all four corners using [corner].
 */
fun AnimatableRoundedCornerShape(corner: CornerSize): AnimatableRoundedCornerShape {
    return AnimatableRoundedCornerShape(corner, corner, corner, corner)
}

/**
 * A [AnimatableRoundedCornerShape] with all four corners using [size].
 */
fun AnimatableRoundedCornerShape(size: Dp): AnimatableRoundedCornerShape {
    return AnimatableRoundedCornerShape(CornerSize(size))
}

/**
 * A [AnimatableRoundedCornerShape] with all four corners using [size].
 */
fun AnimatableRoundedCornerShape(size: Float): AnimatableRoundedCornerShape {
    // CornerSize treats a Float as pixels.
    return AnimatableRoundedCornerShape(CornerSize(size))
}

/**
 * A [AnimatableRoundedCornerShape] with all four corners using [percent].
 */
fun AnimatableRoundedCornerShape(percent: Int): AnimatableRoundedCornerShape {
    // CornerSize treats an Int as a percentage of the shape's shorter side.
    return AnimatableRoundedCornerShape(CornerSize(percent))
}

/**
 * A [AnimatableRoundedCornerShape] with different rounding for each corner.
 */
fun AnimatableRoundedCornerShape(
    topStart: Dp = 0.dp,
    topEnd: Dp = 0.dp,
    bottomEnd: Dp = 0.dp,
    bottomStart: Dp = 0.dp
): AnimatableRoundedCornerShape {
    // Omitted corners default to zero and stay square until fractionToCircle rounds them.
    // The parameters list bottomEnd before bottomStart, but the constructor expects bottomStart
    // first, so the corners are passed in constructor order.
    return AnimatableRoundedCornerShape(
        CornerSize(topStart),
        CornerSize(topEnd),
        CornerSize(bottomStart),
        CornerSize(bottomEnd)
    )
}

/**
 * A [AnimatableRoundedCornerShape] with different rounding for each corner.
 */
fun AnimatableRoundedCornerShape(
    topStart: Float = 0f,
    topEnd: Float = 0f,
    bottomEnd: Float = 0f,
    bottomStart: Float = 0f
): AnimatableRoundedCornerShape {
    return AnimatableRoundedCornerShape(
        CornerSize(topStart),
        CornerSize(topEnd),
        CornerSize(bottomStart),
        CornerSize(bottomEnd)
    )
}

/**
 * A [AnimatableRoundedCornerShape] with different rounding for each corner.
 */
fun AnimatableRoundedCornerShape(
    topStartPercent: Int = 0,
    topEndPercent: Int = 0,
    bottomEndPercent: Int = 0,
    bottomStartPercent: Int = 0
): AnimatableRoundedCornerShape {
    return AnimatableRoundedCornerShape(
        CornerSize(topStartPercent),
        CornerSize(topEndPercent),
        CornerSize(bottomStartPercent),
        CornerSize(bottomEndPercent)
    )
}
