/*
 * Holds one TURNTABLE_DATA_ENTITY row with mutable, defaulted fields, and is Serializable.
 */
package app.turntable.entity

import java.io.Serializable

class TurntableDataEntity @JvmOverloads constructor(
    var dbId: Long? = null,
    var json: String? = null,
    var createdAt: Long = 0,
    var updateAt: Long = 0,
    var order: Int = 0,
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances compatible across compatible class
         * changes.
         */
        private const val serialVersionUID = 5410965919280472706L
    }
}
