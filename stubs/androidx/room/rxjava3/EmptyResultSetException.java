// Stands in for androidx.room.rxjava3.EmptyResultSetException (room-rxjava3, not served by Maven Central).
package androidx.room.rxjava3;

/**
 * Thrown by a Single query that found no row.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
