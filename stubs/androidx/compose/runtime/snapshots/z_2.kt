// Compose stand-in: SnapshotStateList, a list that recomposes its screen when changed.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Root

class z_2<T> : AbstractMutableList<T>() {
    private val items = ArrayList<T>()
    override val size get() = items.size
    override fun get(index: Int) = items[index]
    override fun add(index: Int, element: T) { items.add(index, element); Root.invalidateAll() }
    override fun removeAt(index: Int): T = items.removeAt(index).also { Root.invalidateAll() }
    override fun set(index: Int, element: T): T = items.set(index, element).also { Root.invalidateAll() }
}
