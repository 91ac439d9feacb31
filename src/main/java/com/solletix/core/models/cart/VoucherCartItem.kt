/*
 * Binds a voucher cart entry to its local and server rows in the Room database, reached through
 * primary keys that the base class holds in subjects. The observable properties switch to a fresh
 * DAO query whenever a key subject emits, and deliver rows on the main-thread scheduler. The plain
 * properties read the current key and query synchronously. update() reconciles the two rows for
 * new keys and only then pushes those keys, so reads inside it still resolve through the previous
 * keys. The nested Factory supplies the database and scheduler for both ways of building an item.
 */
package com.solletix.core.models.cart

import com.solletix.core.library.reactive.helpers.functional.FunctionNT
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

class VoucherCartItem : CartItem<Voucher, VoucherCartItemLocalState, VoucherCartItemServerState> {

    /**
     * Every constructor sets this, so it is initialised before any observable property is read.
     */
    private lateinit var mainThreadScheduler: Scheduler

    private constructor(
        db: Database,
        mainThreadScheduler: Scheduler
    ) : super(db) {
        this.mainThreadScheduler = mainThreadScheduler
    }

    constructor(
        db: Database,
        itemLocalStatePrimaryKey: Long,
        voucher: Voucher,
        mainThreadScheduler: Scheduler
    ) : super(db, itemLocalStatePrimaryKey) {
        this.mainThreadScheduler = mainThreadScheduler
    }

    constructor(
        db: Database,
        localStatePrimaryKey: Long?,
        serverStatePrimaryKey: Long?,
        mainThreadScheduler: Scheduler
    ) : super(db, localStatePrimaryKey, serverStatePrimaryKey, mainThreadScheduler) {
        this.mainThreadScheduler = mainThreadScheduler
    }

    override val observableLocalState: Observable<Optional<VoucherCartItemLocalState>>
        get() {
            // switchMap drops the query for an old key once a new key arrives. An empty key yields
            // a single empty Optional instead of a query.
            return localStatePKSubject.switchMap {
                if (it.isPresent) {
                    database.cartDao()
                        .observeVoucherCartItemLocalState(it.get())
                        .map { Optional.ofNullable(it) }
                        .observeOn(mainThreadScheduler)
                } else Observable.just(Optional.empty())
            }
        }

    override val observableServerState: Observable<Optional<VoucherCartItemServerState>>
        get() {
            return serverStatePKSubject.switchMap {
                if (it.isPresent) {
                    database.cartDao()
                        .observeVoucherCartItemServerState(it.get())
                        .map { Optional.ofNullable(it) }
                        .observeOn(mainThreadScheduler)
                } else Observable.just(Optional.empty())
            }
        }

    override val localState: VoucherCartItemLocalState?
        get() {
            // Returns null when the subject has no value yet, when the key is empty, or when no
            // row matches. The query runs on the calling thread.
            return localStatePKSubject.value?.let { pk ->
                (if (pk.isPresent) {
                    Optional.ofNullable(database.cartDao().findVoucherCartItemLocalState(pk.get()))
                } else Optional.empty())?.valueOrNull
            }
        }

    override fun updateLocalState(update: FunctionNT<VoucherCartItemLocalState, VoucherCartItemLocalState>) {

        // Unlike updateServerState, a missing or empty local key is an error here rather than a
        // silent no-op.
        localStatePKSubject.value?.takeIf { it.isPresent }?.let { localStatePrimaryKey ->

            database.cartDao().updateVoucherCartItemLocalState(localStatePrimaryKey.get()) {
                update.apply(it)
            }

        } ?: throw IllegalStateException("ProductVoucherItem should have a local state primary key")
    }

    override val serverState: VoucherCartItemServerState?
        get() {
            return serverStatePKSubject.value?.let { pk ->
                (if (pk.isPresent) {
                    Optional.ofNullable(database.cartDao().findVoucherCartItemServerState(pk.get()))
                } else Optional.empty())?.valueOrNull
            }
        }

    override fun updateServerState(update: FunctionNT<VoucherCartItemServerState, VoucherCartItemServerState>) {

        // With no value or an empty key the update is skipped without error, because the server
        // row may not exist yet.
        serverStatePKSubject.value?.also { optionalPKs ->

            optionalPKs.ifPresent { pk -> // Server State may not have been loaded yet, so it's gonna be optional
                database.cartDao().updateVoucherCartItemServerState(pk) {
                    update.apply(it)
                }
            }
        }
    }

    override fun update(
        itemLocalStatePrimaryKey: Long?,
        itemServerStatePrimaryKey: Long?
    ) {

        /**
         * Update local state
         */
        if (itemLocalStatePrimaryKey != null && itemServerStatePrimaryKey != null) {

            // Copies the server identifier, made permanent, into the local row. If the server row
            // is missing, the local identifier becomes null.
            val serverState =
                database.cartDao()
                    .findVoucherCartItemServerState(itemServerStatePrimaryKey)

            database.cartDao()
                .updateVoucherCartItemLocalState(itemLocalStatePrimaryKey) {
                    it.also {
                        it.identifier =
                            serverState?.identifier?.permanent()
                    }
                }
        }

        /**
         * Update server state versionHash with latest local value
         */
        if (itemServerStatePrimaryKey != null) {

            val serverState =
                database.cartDao()
                    .findVoucherCartItemServerState(itemServerStatePrimaryKey)

            // localState resolves through the key the subject held before this call, because new
            // keys are pushed only at the end of update().
            if (serverState?.identifier != null && localState != null) {
                database.cartDao()
                    .updateVoucherCartItemServerState(itemServerStatePrimaryKey) {
                        it.also {
                            it.versionHash = localState!!.versionHash
                        }
                    }
            }
        }

        /**
         * Update sortHint in the server state
         */
        if (itemServerStatePrimaryKey != null && serverState != null) {

            // The serverState here is the property, not the block-local value above, so it reads
            // through the previous server key. For example, old key 5 with sortHint 3 and new key
            // 9 leaves row 9 with sortHint 3.
            database.cartDao()
                .updateVoucherCartItemServerState(itemServerStatePrimaryKey) {
                    it.also {
                        it.sortHint = serverState!!.sortHint
                    }
                }
        }

        /**
         * Push the new primary keys to the observables
         */
        if (itemLocalStatePrimaryKey != null) {
            // A null argument leaves the matching subject untouched, so observers keep following
            // the earlier key.
            localStatePKSubject.onNext(Optional.ofNullable(itemLocalStatePrimaryKey))
        }

        if (itemServerStatePrimaryKey != null) {
            serverStatePKSubject.onNext(Optional.ofNullable(itemServerStatePrimaryKey))
        }

    }

    /**
     * Recomputed on every server row emission, so it follows both key switches and row changes.
     */
    override val issue: Observable<Int>
        get() = observableServerState.map { serverState ->
            getIssue(serverState)
        }

    override val currentIssue: Int get() {
        return getIssue(Optional.ofNullable(serverState))
    }

    override fun matchesModel(model: Voucher): Boolean {
        // With no local state there is nothing to compare, so the item matches no voucher.
        return localState?.let { localState ->
            model.id == localState.voucherId
        } ?: false
    }

    override fun runLoop(): Observable<Any> {
        // Completes at once without emitting, so this item runs no ongoing work.
        return Observable.empty()
    }

    companion object {

        /**
         * Returns 1 only for a present server row whose errorCode is -404. An empty Optional or
         * any other code gives 0.
         */
        fun getIssue(serverState: Optional<VoucherCartItemServerState>): Int {
            return if (serverState.isPresent && serverState.get().errorCode == -404) {
                1
            } else {
                0
            }
        }

    }

    /**
     * Injected with the database and the scheduler bound to the name mainThread, which both
     * creation paths pass on unchanged.
     */
    class Factory @Inject constructor(
        private val db: Database,
        @Named("mainThread") private val mainThreadScheduler: Scheduler
    ) {

        fun create(itemLocalStateId: Long, voucher: Voucher): VoucherCartItem {
            return VoucherCartItem(db, itemLocalStateId, voucher, mainThreadScheduler)
        }

        fun create(
            localStatePrimaryKey: Long?,
            serverStatePrimaryKey: Long?
        ): VoucherCartItem {
            return VoucherCartItem(
                db,
                localStatePrimaryKey, serverStatePrimaryKey,
                mainThreadScheduler
            )
        }

    }
}
