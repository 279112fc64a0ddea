// Compose stand-in: SnapshotStateList, a list whose change recomposes the scopes that read it.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Readers

/**
 * Changes apply at once with no snapshot isolation, unlike Compose's SnapshotStateList.
 */
class z_2<T> : AbstractMutableList<T>() {
    private val items = ArrayList<T>()
    private val readers = Readers()
    override val size: Int get() { readers.read(); return items.size }
    override fun get(index: Int): T { readers.read(); return items[index] }
    override fun add(index: Int, element: T) { items.add(index, element); readers.changed() }
    override fun removeAt(index: Int): T = items.removeAt(index).also { readers.changed() }
    override fun set(index: Int, element: T): T = items.set(index, element).also { readers.changed() }
}
