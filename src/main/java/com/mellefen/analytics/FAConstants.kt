package com.mellefen.analytics

/*
 * This class contains constants used for Firebase Analytics.
 */
object FAConstants {

    //User Property Constants
    const val USER_LANGUAGE = "Language"
    const val USER_STATUS = "Status"
    const val USER_OPERATING_CITY = "operating_city"
    const val USER_VEHICLE_MODEL = "vehicle_model"
    const val USER_VEHICLE_CLASS = "vehicle_class"

    const val DRIVER = "Driver"
    const val FLEET_OWNER = "Fleet Owner"

    //Custom Event Names
    const val USER_LOGGED_IN = "logged_in"
    const val USER_LOGGED_OUT = "logged_out"
    const val PROFILE_UPDATED = "profile_updated"
    const val EVENT_LEADERBOARD_VIEWED = "leaderboard"




    //Event Param Constants
    const val PARAM_LOGGED_IN_BY = "logged_in_by"
    const val PARAM_USER_TYPE = "user_type"
    const val PARAM_IS_DRIVER = "is_driver"





}
