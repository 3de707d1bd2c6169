/*
 * Reading appSignatures asks getSigningCertificates for the package's certificates, which come by
 * a different package manager path before and after API 28. It then passes each certificate's
 * character form through hash and collects the results in order. A missing package ends the loop
 * with an error log. A missing digest algorithm drops only that entry. Either way the caller gets
 * a shorter or empty list, never an exception.
 */
package com.mellefen.utilities

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Computes the 11-character app hash that SMS Retriever messages must end with: the first 9 bytes
 * of SHA-256("<package name> <signing certificate>") in Base64, one hash per signing certificate.
 */
class AppSignatureHashHelper(context: Context) : ContextWrapper(context) {

    /**
     * Recomputed on every read, so each read queries the package manager again.
     */
    val appSignatures: ArrayList<String>
        get() {
            val appCodes = ArrayList<String>()
            try {
                // Entries for which hash returns null are skipped, so the list can hold fewer
                // entries than there are certificates.
                getSigningCertificates().forEach { signature ->
                    hash(packageName, signature.toCharsString())?.let { appCodes.add(it) }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(TAG, "Unable to find package to obtain hash.", e)
            }
            return appCodes
        }

    private fun getSigningCertificates(): Array<Signature> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null signingInfo gives no certificates, so nothing is hashed.
            val signingInfo = packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo ?: return emptyArray()
            // With several signers, the current signers are used. Otherwise the signing history is
            // used, which also lists certificates from earlier key rotations.
            if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners
            else signingInfo.signingCertificateHistory
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures ?: emptyArray()
        }
    }

    private fun hash(packageName: String, signature: String): String? {
        val appInfo = "$packageName $signature"
        return try {
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
            val hashSignature = messageDigest.digest().copyOfRange(0, NUM_HASHED_BYTES)
            // Nine bytes are 72 bits, which Base64 turns into exactly 12 characters, so substring
            // keeps the first 11 (66 bits).
            val base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
                .substring(0, NUM_BASE64_CHAR)
            Log.d(TAG, "pkg: $packageName -- hash: $base64Hash")
            base64Hash
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e)
            null
        }
    }

    companion object {
        private const val TAG = "AppSignatureHashHelper"
        private const val HASH_TYPE = "SHA-256"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11
    }
}
