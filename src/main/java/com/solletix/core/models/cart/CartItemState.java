package com.solletix.core.models.cart;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The stored state of one cart line: what the user added (local) or what the server returned
 * (server). Lines are matched between both by their identifier.
 */
public interface CartItemState {

    int getSortHint();

    void setSortHint(int sortHint);

    Identifier getIdentifier();

    void setIdentifier(Identifier identifier);

    CartItemState updateIdentifier(Identifier identifier);

    int getVersionHash();

    interface Local extends CartItemState {
        /**
         * The line as sent to the cart API.
         */
        Map<String, Object> getJsonRequestRepresentation();
    }

    interface Server extends CartItemState {
        void setVersionHash(int versionHash);
    }

    /**
     * Identifies a cart line: a temporary id made on the device until the server gives the line
     * its permanent id.
     */
    final class Identifier {
        private final String temporaryId;
        private final String permanentId;

        private Identifier(String temporaryId, String permanentId) {
            this.temporaryId = temporaryId;
            this.permanentId = permanentId;
        }

        /**
         * Null when neither id is known.
         */
        public static Identifier create(String temporaryId, String permanentId) {
            if (temporaryId == null && permanentId == null) {
                return null;
            }
            return new Identifier(temporaryId, permanentId);
        }

        /**
         * A new line's identifier, with a fresh temporary id.
         */
        public static Identifier temporaryId() {
            return new Identifier(UUID.randomUUID().toString(), null);
        }

        public String getTemporaryId() {
            return temporaryId;
        }

        public String getPermanentId() {
            return permanentId;
        }

        /**
         * Only the permanent id, once the server has given one; null before that.
         */
        public Identifier permanent() {
            return create(null, permanentId);
        }

        /**
         * Adds the ids to a cart line request: "id" for the permanent id, "temp_id" for the
         * temporary id, each only when known.
         */
        public void appendToJsonRepresentation(Map<String, Object> json) {
            if (permanentId != null) {
                json.put("id", permanentId);
            }
            if (temporaryId != null) {
                json.put("temp_id", temporaryId);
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
