/*
 * Room row for the server's copy of a voucher cart item, a child of CartServerState keyed by that
 * row's primaryKey and deleted with it. It splits the identifier into temporaryId and permanentId
 * columns, as the local row does. missingServerState builds a placeholder row with error code -404
 * that carries a local item's identifier. errorCode is stored through ErrorCodeTypeConverters.
 */
package com.solletix.core.library.room.entities.cart

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.CartItemState.Identifier

@Entity(
    foreignKeys = [
        ForeignKey(entity = CartServerState::class,
            parentColumns = ["primaryKey"],
            childColumns = ["cartServerStatePrimaryKey"],
            onDelete = ForeignKey.CASCADE)
    ])
@TypeConverters(ErrorCodeTypeConverters::class)
data class VoucherCartItemServerState(
    @PrimaryKey(autoGenerate = true) var primaryKey: Long = 0,
    var voucherId: String = "",
    @ColumnInfo(index = true) var cartServerStatePrimaryKey: Long,
    var permanentId: String? = null,
    var temporaryId: String? = null,
    private var sortHint: Int = 0,
    val errorCode: Int = 0
) : CartItemState.Server {

    /**
     * Returns the same value as getIdentifier, rebuilt from the columns on each read.
     */
    val id: Identifier?
        get() = Identifier.create(temporaryId, permanentId)

    override fun getIdentifier(): Identifier? = Identifier.create(temporaryId, permanentId)

    override fun setIdentifier(identifier: Identifier?) {
        if (identifier == null) {
            temporaryId = null
            permanentId = null
        } else {
            permanentId = identifier.permanentId
            temporaryId = identifier.temporaryId
        }

    }

    override fun updateIdentifier(identifier: Identifier?): CartItemState {
        return this
    }

    override fun getSortHint(): Int = sortHint

    override fun setSortHint(hint: Int) {
        sortHint = hint
    }

    override fun getVersionHash(): Int = voucherId.hashCode()

    /**
     * Setting is ignored, because the hash always comes from voucherId.
     */
    override fun setVersionHash(hash: Int) = Unit

    companion object {

        // Placeholder server state for a local item the server did not return
        @JvmStatic
        fun missingServerState(localState: VoucherCartItemLocalState, cartServerStatePrimaryKey: Long): VoucherCartItemServerState =
            VoucherCartItemServerState(
                cartServerStatePrimaryKey = cartServerStatePrimaryKey,
                errorCode = -404
            ).apply {
                // The constructor takes no Identifier, so it is copied afterwards. For example, a
                // local item with temporaryId "t1" and no permanentId yields a placeholder with
                // the same pair, while voucherId stays empty.
                setIdentifier(localState.getIdentifier())
            }
    }
}
