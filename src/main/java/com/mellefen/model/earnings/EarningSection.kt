/*
 * Section key whose equality and hash use only sequence, so keys with different titles or amounts
 * still match as one map key.
 */
package com.mellefen.model.earnings

data class EarningSection(val sequence: Int, val title: String, val amount: String) {
    // Sections are identified by their sequence alone
    override fun equals(other: Any?): Boolean {
        return super.equals(other) || (other as? EarningSection)?.sequence == sequence
    }

    override fun hashCode(): Int {
        return sequence.hashCode()
    }
}
