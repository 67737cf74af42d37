/*
 * Renders every shape kind side by side into one PNG and prints each outline's bounds. Each shape
 * is copied with the same fractionToCircle and rotation from the arguments, then given a 240 by
 * 180 cell with a 20 px gap around it. The cells are drawn onto a white canvas, and the bitmap is
 * written through ImageIO.
 */
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.evralix.shapify.AnimatableRoundedCornerShape
import com.evralix.shapify.PolygonShape
import com.evralix.shapify.ScallopShape
import com.evralix.shapify.SinusoidalShape
import com.evralix.shapify.degrees
import java.io.File
import javax.imageio.ImageIO

/**
 * Draws each kind of shape side by side into a PNG and prints each outline's bounds.
 * Arguments: the PNG file, then fractionToCircle and rotation in degrees (both 0 when left out).
 */
fun main(args: Array<String>) {
    val file = File(args.firstOrNull() ?: error("usage: <file.png> [fractionToCircle] [rotation in degrees]"))
    // A second argument that is not a number makes toFloat throw NumberFormatException.
    val fractionToCircle = args.getOrNull(1)?.toFloat() ?: 0f
    val rotation = (args.getOrNull(2)?.toFloat() ?: 0f).degrees
    val shapes = mapOf(
        "AnimatableRoundedCornerShape(24.dp)" to AnimatableRoundedCornerShape(24.dp),
        "AnimatableRoundedCornerShape(topStart = 60.dp, bottomEnd = 20.dp)" to
            AnimatableRoundedCornerShape(topStart = 60.dp, bottomEnd = 20.dp),
        "ScallopShape()" to ScallopShape(),
        "PolygonShape(6)" to PolygonShape(6),
        "SinusoidalShape(0.1f, 5f)" to SinusoidalShape(0.1f, 5f)
    ).mapValues { it.value.copy(fractionToCircle, rotation) }
    // Outlines are built at Density(1f), so dp sizes such as 24.dp come out as the same number of
    // pixels.
    val size = Size(240f, 180f)
    val gap = 20f
    // With five shapes the bitmap is (240 + 20) * 5 + 20 = 1320 wide and 180 + 2 * 20 = 220 high.
    val bitmap = ImageBitmap(((size.width + gap) * shapes.size + gap).toInt(), (size.height + 2 * gap).toInt())
    val canvas = Canvas(bitmap)
    canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), Paint().apply { color = Color.White })
    val paint = Paint().apply { color = Color(0xFF1E88E5) }
    shapes.entries.forEachIndexed { i, (name, shape) ->
        val outline = shape.createOutline(size, LayoutDirection.Ltr, Density(1f))
        // The save and restore pair keeps each translate from adding to the next one. Without it,
        // cell offsets would accumulate.
        canvas.save()
        // Cell i starts at 20 + i * 260 across, so the third cell (i = 2) begins at x 540.
        canvas.translate(gap + i * (size.width + gap), gap)
        canvas.drawOutline(outline, paint)
        canvas.restore()
        println("$name: ${outline.bounds}")
    }
    ImageIO.write(bitmap.toAwtImage(), "png", file)
    println("wrote $file")
}
