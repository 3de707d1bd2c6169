/*
 * Enumerates field kinds, each carrying a fixed label string exposed through type.
 */
package com.mellefen.model.notification

enum class EFieldType(val type: String) {
    TEXT_FIELD("Text Field"),
    RADIO_BUTTONS("Radio Buttons"),
    CHECK_BOX("Check Box"),
    BUTTONS("Buttons"),
    FLOAT("float"),
    INTEGER("integer"),
    DATE("date"),
    /**
     * Its label is "file", not "image".
     */
    IMAGE("file"),
    BOOLEAN("boolean"),
    TEXT("text")
}
