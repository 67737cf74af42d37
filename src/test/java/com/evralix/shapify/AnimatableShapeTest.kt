/*
 * Shows that fractionToCircle and rotation are snapshot state read during createOutline. A
 * SnapshotStateObserver whose executor runs callbacks at once records the reads made inside
 * observe(). After each write, sendApplyNotifications delivers the change, so onChanged runs once
 * per write.
 */
package com.evralix.shapify

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.test.Test
import kotlin.test.assertEquals

class AnimatableShapeTest {
    @Test
    fun `a change of fractionToCircle or rotation reaches whoever read the outline`() {
        val shape = ScallopShape()
        var changes = 0
        val onChanged: (SinusoidalShape) -> Unit = { changes++ }
        val observer = SnapshotStateObserver { it() }
        observer.start()
        fun observe() = observer.observeReads(shape, onChanged) {
            shape.createOutline(Size(100f, 100f), LayoutDirection.Ltr, Density(1f))
        }
        // Every write is preceded by an observe() call, so each change has a recorded read to
        // match.
        observe()
        shape.fractionToCircle = 0.5f
        Snapshot.sendApplyNotifications()
        assertEquals(1, changes)
        observe()
        shape.rotation = 30f.degrees
        Snapshot.sendApplyNotifications()
        assertEquals(2, changes)
        observer.stop()
    }
}
