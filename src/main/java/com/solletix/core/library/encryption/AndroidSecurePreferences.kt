/*
 * Stores strings encrypted under one AES key, chosen once when the instance is created. The key is
 * a key store key under an alias built from the package name, or, if that fails, an AES-256 key
 * stored Base64-encoded under FALLBACK_KEY in the same file. putString encrypts each value with a
 * fresh IV the cipher picks and stores the IV with the cipher text. getString splits them again by
 * the fixed 12-byte IV length and checks the 128-bit tag, and any read failure is reported and
 * treated as missing.
 */
package com.solletix.core.library.encryption

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.solletix.core.util.CrashReporter
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * [SecurePreferences] in a private shared preferences file: each value is encrypted with AES-GCM
 * and stored as Base64 of the IV followed by the cipher text.
 */
class AndroidSecurePreferences private constructor(
    private val sharedPreferences: SharedPreferences,
    private val key: SecretKey,
    private val crashReporter: CrashReporter
) : SecurePreferences {

    override fun getString(key: String): String? {
        val stored = sharedPreferences.getString(key, null) ?: return null
        return try {
            // The decoded layout is the IV, then the cipher text with its tag. For example, a
            // 5-byte value stores 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The IV is the first IV_BYTES of the decoded bytes; the rest goes to doFinal, which
            // also checks the tag.
            cipher.init(Cipher.DECRYPT_MODE, this.key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_BYTES))
            // A stored value shorter than 12 bytes makes the length negative and throws, and the
            // catch turns that into null.
            String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
        } catch (e: Exception) {
            // A value that can't be decrypted (e.g. the key was lost) reads as missing
            crashReporter.reportNonFatal(e)
            null
        }
    }

    override fun putString(key: String, value: String?) {
        if (value == null) {
            // apply() writes to disk in the background, while reads through the same preferences
            // see the change at once.
            sharedPreferences.edit().remove(key).apply()
            return
        }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is given, so the cipher picks one at random. It is read back here so it can be
        // stored with the output.
        cipher.init(Cipher.ENCRYPT_MODE, this.key)
        val iv = cipher.iv
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // The IV is prepended so that getString finds it at a fixed offset.
        sharedPreferences.edit().putString(key, Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)).apply()
    }

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_BYTES = 12
        private const val TAG_BITS = 128
        private const val KEYSTORE = "AndroidKeyStore"
        private const val FALLBACK_KEY = "key_secure_preferences_fallback_key"

        /**
         * The key lives in the Android key store. Where the key store can't be used, the failure
         * is reported and a key kept in the app's private storage is used instead.
         */
        @JvmStatic
        fun create(context: Context, packageName: String, crashReporter: CrashReporter): SecurePreferences {
            // One alias names both the preferences file and the key store entry.
            val alias = "$packageName.secure_preferences"
            val sharedPreferences = context.getSharedPreferences(alias, Context.MODE_PRIVATE)
            val key = try {
                // Any exception from the key store, whether on load, lookup or generation,
                // switches this instance to the fallback key. Values written under one key fail
                // the tag check under the other and read as null.
                keyStoreKey(alias)
            } catch (e: Exception) {
                crashReporter.reportNonFatal(e)
                fallbackKey(sharedPreferences)
            }
            return AndroidSecurePreferences(sharedPreferences, key, crashReporter)
        }

        private fun keyStoreKey(alias: String): SecretKey {
            // The Android key store must be loaded with null before its entries can be read.
            val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }
            (keyStore.getKey(alias, null) as? SecretKey)?.let { return it }
            // Reached only when no secret key exists under the alias. The new key is limited to
            // encrypting and decrypting with GCM and no padding, which matches TRANSFORMATION.
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE)
            generator.init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            return generator.generateKey()
        }

        private fun fallbackKey(sharedPreferences: SharedPreferences): SecretKey {
            // A stored fallback key is reused, so values written with it stay readable.
            sharedPreferences.getString(FALLBACK_KEY, null)?.let {
                return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES")
            }
            // A new 256-bit key is stored before it is returned, so later instances find and reuse
            // it.
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            sharedPreferences.edit().putString(FALLBACK_KEY, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
            return key
        }
    }
}
