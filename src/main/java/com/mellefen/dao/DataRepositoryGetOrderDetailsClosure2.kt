/*
 * Converts a ClientModel into the string form of its clientId, returned as a CharSequence.
 */
package com.mellefen.dao

import com.mellefen.model.trips.ClientModel

object DataRepositoryGetOrderDetailsClosure2 : (ClientModel) -> CharSequence {
    override fun invoke(clientModel: ClientModel) = clientModel.clientId.toString()
}
