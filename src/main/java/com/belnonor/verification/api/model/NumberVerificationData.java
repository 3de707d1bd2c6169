/*
 * Gson model of number verification data: an id, the "physical_numbers" list and a digit count,
 * with absent keys left null or 0.
 */
package com.belnonor.verification.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumberVerificationData {
    @SerializedName("id")
    private String id;

    @SerializedName("physical_numbers")
    private List<String> physicalNumbers;

    @SerializedName("number_of_digits")
    private int numberOfDigits;

    public String getId() {
        return id;
    }

    public List<String> getPhysicalNumbers() {
        return physicalNumbers;
    }

    public int getNumberOfDigits() {
        return numberOfDigits;
    }
}
