/*
 * A plain string pair; as a data class, equality compares both key and value.
 */
package com.mellefen.model

data class KeyValue(val key: String, val value: String)
