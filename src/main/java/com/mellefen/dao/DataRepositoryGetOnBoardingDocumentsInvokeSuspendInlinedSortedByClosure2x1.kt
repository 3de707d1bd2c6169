/*
 * Orders strings in ascending natural (lexicographic) order, and compareValues returns 0 for equal
 * strings.
 */
package com.mellefen.dao

class DataRepositoryGetOnBoardingDocumentsInvokeSuspendInlinedSortedByClosure2x1<T : String?> : Comparator<String> {
    override fun compare(facility1: String, facility2: String): Int {
        return compareValues(facility1,facility2)
    }
}
