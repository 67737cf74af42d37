package com.evralix.shapify

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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
    // Float sizes are in pixels, unlike the Dp overloads.
    return AnimatableRoundedCornerShape(CornerSize(size))
}

/**
 * A [AnimatableRoundedCornerShape] with all four corners using [percent].
 */
fun AnimatableRoundedCornerShape(percent: Int): AnimatableRoundedCornerShape {
    // Int values are percentages, not pixels.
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
    val topstart = CornerSize(topStart)
    val topend = CornerSize(topEnd)
    val bottomstart = CornerSize(bottomStart)
    val bottomend = CornerSize(bottomEnd)
    // The parameters list bottomEnd before bottomStart, but the constructor expects bottomStart
    // first. The locals are passed in constructor order.
    return AnimatableRoundedCornerShape(topstart, topend, bottomstart, bottomend)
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
    val topstart = CornerSize(topStart)
    val topend = CornerSize(topEnd)
    val bottomstart = CornerSize(bottomStart)
    val bottomend = CornerSize(bottomEnd)
    return AnimatableRoundedCornerShape(topstart, topend, bottomstart, bottomend)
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
    // The percent overload follows the same bottomEnd and bottomStart argument order as the Dp
    // one.
    val topstart = CornerSize(topStartPercent)
    val topend = CornerSize(topEndPercent)
    val bottomstart = CornerSize(bottomStartPercent)
    val bottomend = CornerSize(bottomEndPercent)
    return AnimatableRoundedCornerShape(topstart, topend, bottomstart, bottomend)
}
