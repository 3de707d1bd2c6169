/*
 * Resolves string resources by id, with optional format arguments.
 */
package com.mellefen.dao

interface IStringRes {
    fun getStringRes(resId: Int): String
    fun getStringRes(resId: Int, vararg formatArgs: Any?): String
}
