package com.solletix.core.models.cart;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The stored state of one cart line, either as the user made it (Local) or as the server
 * returned it (Server).
 */
public interface CartItemState {

    @Nullable
    Identifier getIdentifier();

    void setIdentifier(@Nullable Identifier identifier);

    CartItemState updateIdentifier(@Nullable Identifier identifier);

    int getSortHint();

    void setSortHint(int hint);

    int getVersionHash();

    interface Server extends CartItemState {
        void setVersionHash(int hash);
    }

    interface Local extends CartItemState {
        /**
         * The body that describes this line in a cart request.
         */
        Map<String, Object> getJsonRequestRepresentation();
    }

    /**
     * A line is known by a temporary id (made on the device) until the server gives it a
     * permanent one.
     */
    final class Identifier {
        @Nullable
        private final String temporaryId;
        @Nullable
        private final String permanentId;

        private Identifier(@Nullable String temporaryId, @Nullable String permanentId) {
            this.temporaryId = temporaryId;
            this.permanentId = permanentId;
        }

        public static Identifier create(@Nullable String temporaryId, @Nullable String permanentId) {
            return new Identifier(temporaryId, permanentId);
        }

        /**
         * A new identifier holding only a fresh temporary id.
         */
        public static Identifier temporaryId() {
            return new Identifier(UUID.randomUUID().toString(), null);
        }

        @Nullable
        public String getTemporaryId() {
            return temporaryId;
        }

        @Nullable
        public String getPermanentId() {
            return permanentId;
        }

        /**
         * The same line without its temporary id.
         */
        public Identifier permanent() {
            return create(null, permanentId);
        }

        /**
         * Adds the ids that are set: the permanent id as "id", the temporary id as "temp_id".
         */
        public void appendToJsonRepresentation(Map<String, Object> representation) {
            if (permanentId != null) {
                representation.put("id", permanentId);
            }
            if (temporaryId != null) {
                representation.put("temp_id", temporaryId);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Identifier)) return false;
            Identifier that = (Identifier) o;
            return Objects.equals(temporaryId, that.temporaryId) && Objects.equals(permanentId, that.permanentId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(temporaryId, permanentId);
        }

        @Override
        public String toString() {
            return "Identifier(temporaryId=" + temporaryId + ", permanentId=" + permanentId + ")";
        }
    }
}
