/*
 * Orders City objects by name in ascending natural order through compareValues, and equal names
 * compare as 0.
 */
package com.mellefen.dao

import com.mellefen.model.user.City

class DataRepositoryGetCitiesInvokeSuspendInlinedSortedByClosure2x1<T : City?> : Comparator<City> {
    override fun compare(city1: City, city2: City): Int {
        return compareValues(city1.name, city2.name)
    }
}
