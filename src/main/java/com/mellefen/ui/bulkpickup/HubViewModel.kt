/*
 * Holds the hub search as a paged flow cached in the view model's scope. A search with the same
 * query as the last one returns the stored flow, so existing collectors keep their loaded pages. A
 * new query replaces the stored flow with one from a fresh Pager.
 */
package com.mellefen.ui.bulkpickup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.mellefen.dao.DataRepository
import com.mellefen.model.order.HubDetail

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class HubViewModel @Inject constructor(
    private val dataRepository: DataRepository
) : ViewModel() {

    companion object {
        const val TAG = "HubViewModel"
    }

    private var currentQueryValue: String? = null
    private var currentSearchResult: Flow<PagingData<HubDetail>>? = null

    /**
     * Builds the unfiltered stream up front, so a later searchHubs() call with no query reuses it.
     */
    init {
        searchHubs()
    }

    fun searchHubs(queryString: String? = null): Flow<PagingData<HubDetail>> {
        val lastResult = currentSearchResult
        if (queryString == currentQueryValue && lastResult != null) {
            return lastResult
        }
        currentQueryValue = queryString
        return getSearchResultStream(queryString).cachedIn(viewModelScope).also {
            currentSearchResult = it
        }
    }

    private fun getSearchResultStream(query: String? = null): Flow<PagingData<HubDetail>> {

        // Each refresh creates a new HubPagingSource limited to mellefen hubs and the given
        // keyword, with no customer filter.
        return Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                HubPagingSource(
                    dataRepository = dataRepository,
                    mellefenHub = true,
                    keyword = query
                )
            }
        ).flow
    }

}
