/*
 * Tests Room's schema upgrades. It writes an on-disk database in the old layout through plain
 * SQLite, stamps it with a chosen version, and then opens it with the builder settings the app
 * uses. writeOldDatabase must run before open, because both use the same file name and Room picks
 * migrations from the stored version. The tests cover a 3-to-5 upgrade that keeps rows and accepts
 * values in the new columns, a version with no migration path, and a new database.
 */
package com.solletix.core.library.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion;
import com.solletix.core.library.room.entities.cart.CartServerState;
import com.solletix.core.library.room.entities.cart.Condition;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.models.catalog.products.ProductCustomisation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private static final String NAME = "consumer-app-database";

    private final Context context = RuntimeEnvironment.getApplication();

    /** Built as ApplicationModule.providesRoom builds it. */
    private AppDatabase open() {
        // Only the 3-to-4 and 4-to-5 migrations are registered, so Room can upgrade a stored
        // version of 3 or 4 and no older one.
        return Room.databaseBuilder(context, AppDatabase.class, NAME)
                .allowMainThreadQueries()
                .addMigrations(AppDatabase.Companion.getMIGRATION_3_4(), AppDatabase.Companion.getMIGRATION_4_5())
                .build();
    }

    private void writeOldDatabase(int version) throws IOException {
        File file = context.getDatabasePath(NAME);
        file.getParentFile().mkdirs();
        String sql;
        // A relative resource name resolves against this class's package; the whole script is read
        // as one UTF-8 string.
        try (InputStream in = getClass().getResourceAsStream("schema_v3.sql")) {
            sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            // Comment lines starting with -- are stripped, then the text is split on semicolons,
            // so the script may use semicolons only to end statements; blank pieces, such as the
            // one after the last semicolon, are skipped.
            for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";")) {
                if (!statement.isBlank()) {
                    db.execSQL(statement);
                }
            }
            // One row per table is written with the old columns only; after the upgrade it must
            // read back with an empty promotion list and no customisation.
            db.execSQL("INSERT INTO cart_server_state (primaryKey, cartVersionHash, taxIncluded) VALUES (7, 1, 1)");
            db.execSQL("INSERT INTO product_cart_item_local_state (primaryKey, masterProductId, cartLocalStateIdentifier, quantity, configurationEntries, sortHint) VALUES (3, 'p', 'cart', 2, '[]', 0)");
            // Room compares this stored version with its own to choose migrations; the schema
            // written is the version 3 one, whatever number is passed.
            db.setVersion(version);
        }
    }

    @Test
    public void migratesVersion3To5AndKeepsTheRows() throws IOException {
        writeOldDatabase(3);
        AppDatabase db = open();

        CartServerState old = db.cartDao().findCartServerState(7);
        assertTrue(old.getTaxIncluded());
        assertEquals(Collections.emptyList(), old.getApproachingPromotions());
        ProductCartItemLocalState line = db.cartDao().findProductCartItemLocalState(3);
        assertEquals(2, line.getQuantity());
        assertNull(line.getCustomisation());

        // The added columns take values after the upgrade.
        ApproachingCartPromotion promotion = new ApproachingCartPromotion("free_shipping", new Condition("amount", 4.5));
        long key = db.cartDao().insertCartServerState(new CartServerState(0, "s", "cart", 2, null, null, null, false, Collections.singletonList(promotion)));
        assertEquals(Collections.singletonList(promotion), db.cartDao().findCartServerState(key).getApproachingPromotions());
        line.setCustomisation(new ProductCustomisation(Collections.singletonMap("engraving", "AB")));
        db.cartDao().updateProductCartItemLocalState(line);
        assertEquals("AB", db.cartDao().findProductCartItemLocalState(3).getCustomisation().getValues().get("engraving"));
        db.close();
    }

    @Test
    public void aVersionWithoutMigrationPathIsRefused() throws IOException {
        writeOldDatabase(2);
        AppDatabase db = open();
        // Room opens the database lazily, so a missing migration path surfaces as
        // IllegalStateException at the first query and not at build.
        assertThrows(IllegalStateException.class, () -> db.cartDao().findCartServerState(7));
    }

    @Test
    public void newDatabaseOpensAtVersion5() {
        AppDatabase db = open();
        assertNull(db.cartDao().findCartLocalState("none"));
        assertEquals(5, db.getOpenHelper().getReadableDatabase().getVersion());
        db.close();
    }
}
