/*
 * Turns a polar radius function into a Compose outline. createOutline samples polarFunction over
 * the requested number of laps, stores the radii in a map it reuses between calls, and rescales
 * them. createPolarBasedPath then turns them into straight line segments inside a square centred
 * in the given size. The sampling step shrinks as the shorter side grows, so larger shapes get
 * more points.
 */
package com.evralix.shapify

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

abstract class PolarBasedShape(private val laps: Float = 1f) : AnimatableShape() {
    private val radiusFromTheta = HashMap<Float, Float?>()

    abstract val polarFunction: (Float) -> Float

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        if (size.isEmpty()) return Outline.Generic(Path())
        // The step is in radians. With density 2 and a shorter side of 200 px it is 0.01, which
        // gives about 628 samples per lap.
        val step = density.density / minOf(size.width, size.height)
        // The map persists across calls, so old angles from a different size or step must be
        // removed first.
        radiusFromTheta.clear()
        radiusFromTheta.putAll(polarBasedHashmap(step, laps, polarFunction))

        // Scale radii so that the farthest point touches the bounding square
        val maxDeviation = radiusFromTheta.entries.maxOf { (angle, radius) ->
            (radius ?: Float.MIN_VALUE) / maxAllowedRadiusFromRadians(angle)
        }

        radiusFromTheta.forEach { (angle, radius) ->
            if (radius != null) {
                radiusFromTheta[angle] = radius / maxDeviation
            }
        }

        val path = createPolarBasedPath(size, radiusFromTheta)

        return Outline.Generic(path)
    }
}

internal fun polarBasedHashmap(
    step: Float,
    laps: Float = 1f,
    function: (Float) -> Float
): HashMap<Float, Float> {
    val radiusFromTheta = HashMap<Float, Float>()
    var i = 0f
    // The loop runs one step past laps·2π so that the last sample reaches or passes the starting
    // angle, closing the outline.
    while (i <= laps * PI.toFloat() * 2 + step) {
        radiusFromTheta[i] = function(i)
        i += step
    }
    return radiusFromTheta
}

private fun createPolarBasedPath(size: Size, radiusFromTheta: HashMap<Float, Float?>): Path {
    val minSide = minOf(size.width, size.height)
    val width = minSide
    val height = minSide
    // The square is centred on the longer axis. For a 300×200 size, startX is 50 and startY is 0.
    val startX =
        if (minSide == size.width) 0f
        else (size.width - size.height) / 2
    val startY =
        if (minSide == size.height) 0f
        else (size.height - size.width) / 2
    val path = Path()
    var pathBuilt = false
    // This starts the path at angle 0 when that radius exists. The sorted loop below then begins
    // with the same point as a zero-length lineTo.
    radiusFromTheta[0f]?.let { polarCoordinates(it, 0f.radians) }?.rectangularCoordinates
        ?.let { coordinate ->
            path.moveTo(
                coordinate.x * width / 2 + width / 2 + startX,
                coordinate.y * height / 2 + height / 2 + startY
            )
            pathBuilt = true
        }
    // HashMap order is unspecified, so the keys are sorted to draw points in increasing angle. A
    // null radius ends the current run, and the next point opens a new subpath.
    radiusFromTheta.toSortedMap().forEach { (angle, radius) ->
        val coordinate = radius?.let { polarCoordinates(it, angle.radians) }?.rectangularCoordinates
        if (coordinate != null) {
            if (!pathBuilt) {
                path.moveTo(
                    coordinate.x * width / 2 + width / 2 + startX,
                    coordinate.y * height / 2 + height / 2 + startY
                )
                pathBuilt = true
            }
            // Unit coordinates in -1..1 map onto startX..startX+width, and likewise for y.
            path.lineTo(
                coordinate.x * width / 2 + width / 2 + startX,
                coordinate.y * height / 2 + height / 2 + startY
            )
        } else {
            pathBuilt = false
        }
    }
    return path
}

/**
 * This is the distance from the centre to the edge of a unit square along the angle. It is 1 at 0
 * and about 1.414 at π/4.
 */
fun maxAllowedRadiusFromRadians(radians: Float): Float {
    return 1 / max(abs(cos(radians)), abs(sin(radians)))
}
