package com.solletix.core.models.cart

import com.solletix.core.library.reactive.helpers.functional.FunctionNT
import com.solletix.core.library.room.Database
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A cart item backed by a local state (added by the user), a server state, or both.
 */
abstract class CartItem<M, LocalState : CartItemState.Local, ServerState : CartItemState.Server> protected constructor(protected val database: Database) : Comparable<CartItem<M, LocalState, ServerState>> {

    /**
     * Random per instance, so two items built from the same primary keys still get different
     * values.
     */
    val UUID: String = java.util.UUID.randomUUID().toString()

    /**
     * Can be empty for products that exist only on the server
     */
    protected val localStatePKSubject: BehaviorSubject<Optional<Long>> = BehaviorSubject.createDefault(Optional.empty())
    /**
     * Can be empty for products that exist only in the local state
     */
    protected val serverStatePKSubject: BehaviorSubject<Optional<Long>> = BehaviorSubject.createDefault(Optional.empty())

    abstract val observableLocalState: Observable<Optional<LocalState>>
    abstract val localState: LocalState?

    abstract val observableServerState: Observable<Optional<ServerState>>
    abstract val serverState: ServerState?

    val isAddedByUser: Boolean get() = localState != null

    /**
     * Constructor for an item with only a local state
     *
     * @param db                       the database controller
     * @param localStatePrimaryKey the primary key for this object
     */
    protected constructor(db: Database, localStatePrimaryKey: Long) : this(db) {
        this.localStatePKSubject.onNext(Optional.of(localStatePrimaryKey))
    }

    /**
     * Constructor for having both server and local state
     *
     * @param db                       the database controller
     * @param localStateId the primary key for this object's local state object
     * @param serverStateId the primary key for this object's server state object
     */
    protected constructor(
        db: Database, localStateId: Long?,
        serverStateId: Long?
    ) : this(db) {

        // At least one key is required; if both are null this throws AssertionError before either
        // subject is updated.
        if (localStateId == null && serverStateId == null) {
            throw AssertionError("We need at least one of either the local and server state")
        }
        this.localStatePKSubject.onNext(Optional.ofNullable(localStateId))
        this.serverStatePKSubject.onNext(Optional.ofNullable(serverStateId))
    }

    /**
     * Constructor for having both server and local state with a scheduler
     *
     * @param db                       the database controller
     * @param localStateId the primary key for this object's local state object
     * @param serverStateId the primary key for this object's server state object
     */
    protected constructor(
        db: Database, localStateId: Long?,
        serverStateId: Long?, scheduler: Scheduler
    ) : this(db) {

        if (localStateId == null && serverStateId == null) {
            throw AssertionError("We need at least one of either the local and server state")
        }
        this.localStatePKSubject.onNext(Optional.ofNullable(localStateId))
        this.serverStatePKSubject.onNext(Optional.ofNullable(serverStateId))
    }

    abstract val currentIssue: Int

    abstract val issue: Observable<Int>

    abstract fun update(
        itemLocalStatePrimaryKey: Long?,
        itemServerStatePrimaryKey: Long?
    )

    abstract fun runLoop(): Observable<Any>

    abstract fun matchesModel(model: M): Boolean

    abstract fun updateLocalState(update: FunctionNT<LocalState, LocalState>)

    abstract fun updateServerState(update: FunctionNT<ServerState, ServerState>)

    /**
     * Only the server key is cleared; the local key is kept, so an item added by the user stays a
     * local-only item.
     */
    fun resetServerState() {
        serverStatePKSubject.onNext(Optional.empty())
    }

    /**
     * Reads from the local state first, then the server state, and falls back to 0 when neither
     * exists.
     */
    var sortHint: Int
        get() {
            return if (localState != null) {
                localState!!.sortHint
            } else if (serverState != null) {
                serverState!!.sortHint
            } else {
                0
            }
        }
        set(value) {
            // Writes to the same state the getter reads, so a later read returns the new value.
            // With neither state present the value is dropped and the getter keeps returning 0.
            if (localState != null) {
                updateLocalState { it: LocalState ->
                    it.sortHint = value
                    it
                }
            } else if (serverState != null) {
                updateServerState { it: ServerState ->
                    it.sortHint = value
                    it
                }
            }
        }

    /**
     * Sorts by descending sortHint. For example, with hints 5 and 2, comparing the 5-item to the
     * 2-item gives 2 - 5 = -3, so the 5-item comes first.
     */
    override fun compareTo(other: CartItem<M, LocalState, ServerState>): Int {
        return other.sortHint - this.sortHint
    }

    /**
     * Values emitted by issue and returned by currentIssue.
     */
    companion object {
        const val ISSUE_NONE = 0
        const val ISSUE_MISSING_SERVER_STATE = 1
    }
}
