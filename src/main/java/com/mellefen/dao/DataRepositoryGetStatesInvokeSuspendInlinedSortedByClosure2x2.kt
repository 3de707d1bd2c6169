/*
 * Sorts State objects alphabetically by name through compareValues, and states with the same name
 * compare as equal.
 */
package com.mellefen.dao

import com.mellefen.model.user.State

class DataRepositoryGetStatesInvokeSuspendInlinedSortedByClosure2x2<T : State?> : Comparator<State> {
    override fun compare(state1: State, state2: State): Int {
        return compareValues(state1.name,state2.name)
    }
}
