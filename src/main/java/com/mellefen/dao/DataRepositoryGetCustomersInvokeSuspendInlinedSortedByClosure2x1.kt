/*
 * Orders ClientModel objects by clientName in ascending natural order, and compareValues gives 0
 * for equal client names.
 */
package com.mellefen.dao

import com.mellefen.model.trips.ClientModel

class DataRepositoryGetCustomersInvokeSuspendInlinedSortedByClosure2x1<T : ClientModel?> : Comparator<ClientModel> {
    override fun compare(client1: ClientModel,client2: ClientModel): Int {
        return compareValues(client1.clientName,client2.clientName)
    }
}
