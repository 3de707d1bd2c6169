package com.mellefen.model.trips.workflow

// Function form of the findStatusByName property, for callers that call it as a function
fun FieldsModel?.getFindStatusByName(): String = findStatusByName
