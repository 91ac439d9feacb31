/*
 * Room row for a voucher the user has put in a local cart, linked to its CartLocalState through
 * the parent's identifier string. The create factory builds a row from a Voucher with a new
 * temporary identifier and a copy of the voucher's title and description. The item identifier is
 * stored split across the temporaryId and permanentId columns, which getIdentifier and
 * setIdentifier read and write. getJsonRequestRepresentation turns that identifier and the voucher
 * id into a request map.
 */
package com.solletix.core.library.room.entities.cart

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.solletix.core.library.util.F
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.CartItemState.Identifier
import com.solletix.core.models.loyalty.Voucher

/**
 * Deleting the parent CartLocalState row deletes its voucher items. cartLocalStateIdentifier must
 * hold an existing identifier when the row is written.
 */
@Entity(
    foreignKeys = [
        ForeignKey(entity = CartLocalState::class,
            parentColumns = ["identifier"],
            childColumns = ["cartLocalStateIdentifier"],
            onDelete = ForeignKey.CASCADE)
    ])
data class VoucherCartItemLocalState(
    @PrimaryKey(autoGenerate = true) var primaryKey: Long = 0,
    @Embedded val id: Identifier,
    var voucherId: String,
    @ColumnInfo(index = true) var cartLocalStateIdentifier: String,
    var permanentId: String? = null,
    var temporaryId: String? = null,
    private var sortHint: Int = 0,
    @Embedded var voucherInfoCache: VoucherInfoCache
) : CartItemState.Local {

    /**
     * Rebuilt from the two columns on every call, not read from the embedded id field.
     */
    override fun getIdentifier(): Identifier? = Identifier.create(temporaryId, permanentId)

    /**
     * With a non-null identifier both columns are overwritten, so a part missing from the
     * identifier clears the stored value.
     */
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

    /**
     * Only voucherId feeds the hash, so changing the identifier, sort hint or cached title leaves
     * it unchanged.
     */
    override fun getVersionHash(): Int = voucherId.hashCode()

    /**
     * voucher_id is put after the identifier's own entries, so it overwrites any entry under that
     * key the identifier added.
     */
    override fun getJsonRequestRepresentation(): Map<String, Any?> {
        val res = HashMap<String, Any?>()
        F.ifSome(getIdentifier()) { i -> i.appendToJsonRepresentation(res) }
        res["voucher_id"] = voucherId
        return res
    }


    companion object {
        /**
         * primaryKey stays 0 so Room assigns one on insert, and sortHint starts at 0.
         */
        @JvmStatic
        fun create(voucher: Voucher, cartLocalStateIdentifier: String): VoucherCartItemLocalState =
            VoucherCartItemLocalState(
                id = Identifier.temporaryId(),
                cartLocalStateIdentifier = cartLocalStateIdentifier,
                voucherId = voucher.id,
                voucherInfoCache = VoucherInfoCache(voucher.title, voucher.description)
            )
    }
}
