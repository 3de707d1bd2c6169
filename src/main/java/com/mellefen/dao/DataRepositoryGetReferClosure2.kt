/*
 * Fetches the Refer data from the given ApiService when invoked as a suspend function.
 */
package com.mellefen.dao

import com.mellefen.model.refer.Refer
import com.mellefen.network.ApiService

class DataRepositoryGetReferClosure2(private val receiver: ApiService):suspend () -> Refer {
    override suspend fun invoke(): Refer = receiver.getRefers()
}
