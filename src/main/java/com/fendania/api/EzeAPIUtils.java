/*
 * Converts between the JSON passed through the payment API and the values and SDK types used with
 * the Obronex SDK, using static methods only. Request readers take a request JSONObject, usually
 * step into a nested "options" object and sometimes one level deeper into "references",
 * "customer", "cheque" or "upi". They re-parse each level from its string form and fall back to
 * null, "", 0.0, -1 or a flow code when a key is missing or a read fails. Response builders parse
 * the raw post-transaction response string afresh and copy chosen keys, some renamed, into new
 * JSON sections, with absent keys becoming "". Mapper methods turn configuration strings into
 * EzeConstants enums, and a few methods read ObronexUserConfig or an Android Intent.
 */
package com.fendania.api;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.obronex.sdk.EzeConstants;
import com.obronex.sdk.ObronexApiConfig;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declares no fields, so results depend only on the arguments and, in the methods that call it, on
 * what ObronexUserConfig returns.
 */
public class EzeAPIUtils {

    /**
     *
     * This method retrieves the transaction Id of the transaction from the Post Transaction callback
     * @param jsonObject
     * @return
     */
    public static String getTxnId(JSONObject jsonObject) {
        // Starts as "", so a null object, a missing txnId or a failed read all return the empty
        // string rather than null. getTransactionID reads the same key but returns null in those
        // cases.
        String txnID="";
        if(jsonObject!=null) {
            try {
                if (jsonObject.has("txnId")) {
                    // Any exception from getString is swallowed by the empty catch, which leaves
                    // txnID at "".
                    txnID = jsonObject.getString("txnId");
                }
            } catch (Exception e) {

            }
        }

        return txnID;
    }

    /**
     *
     * This method retrieves the transaction amount from the Post Transaction callback
     * @param jsonObject
     * @return
     */
    public static double getTxnAmount(JSONObject jsonObject) {
        // The 0.0 start doubles as the "not available" result. A null object, a missing key and an
        // unreadable value all give 0.0, so a caller cannot tell an absent amount from a real
        // zero.
        double amount=0.0;
        if(jsonObject!=null) {
            try {
                if (jsonObject.has("amount")) {
                    // A value that getDouble cannot read as a number throws, and the empty catch
                    // keeps amount at 0.0.
                    amount = jsonObject.getDouble("amount");
                }
            } catch (Exception e) {

            }
        }
        return amount;
    }

    /**
     *
     * This function validates the input Email ID
     * @param {string} [Email]
     * @return {boolean} []
     *
     */
    public static  boolean isEmailValid(String emailID) {
        boolean bEmailValid=false;
        // The length test runs on the untrimmed input, so "   " passes it, trims to "", fails the
        // pattern and gives false. A null argument throws NullPointerException here, because
        // nothing guards it.
        if(emailID.length() > 0){
            if (emailID.trim().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                bEmailValid = true;
            } else {
                bEmailValid = false;
            }
        }else{
            bEmailValid = false;
        }

        return bEmailValid;
    }

    /**
     *
     * This function returns the string value  for a given key
     *  @param key
     * @return {string} [value]
     *
     */
    public static String getValueForKey(JSONObject eojObject, String key) {
        // Falls back to "" whenever the key is missing or the object is null; the null case throws
        // NullPointerException on has(), which the empty catch absorbs.
        String value="";
        try
        {
            if(eojObject.has(key) ){
                // Uses toString on the stored value, so the number 100.5 comes back as "100.5",
                // and a nested object or array comes back as its JSON text, not as a JSON value.
                value =eojObject.get(key).toString();
            }
        }
        catch(Exception e)
        {
        }

        return value;
    }

    /**
     *
     * This function will get App specific CommunicationChannel
     *
     * @return {enum} [EzeConstants.CommunicationChannel]
     */
    public static EzeConstants.CommunicationChannel getCommunicationChannel(String value) {

        // Maps a name, ignoring case, onto the MOCK, NONE or USBA constant by comparing with each
        // constant's toString(). An empty or unrecognised name gives null, and a null argument
        // throws NullPointerException.
        EzeConstants.CommunicationChannel ezeCommChannel=null;

        if(value.equalsIgnoreCase("")) {
            return ezeCommChannel;
        }
        else if(value.equalsIgnoreCase(EzeConstants.CommunicationChannel.MOCK.toString())){
            ezeCommChannel = EzeConstants.CommunicationChannel.MOCK;
        }
        else if(value.equalsIgnoreCase(EzeConstants.CommunicationChannel.NONE.toString())){
            ezeCommChannel = EzeConstants.CommunicationChannel.NONE;
        }
        else if(value.equalsIgnoreCase(EzeConstants.CommunicationChannel.USBA.toString())){
            ezeCommChannel = EzeConstants.CommunicationChannel.USBA;
        }

        return ezeCommChannel;
    }

    /**
     * Builds the caller-facing transaction section from the raw response text. Each listed field
     * is copied as a string through getValueForKey, so a missing field becomes "" rather than
     * being left out.
     */
    public static JSONObject returnTransactionObject(String postTxnResponse) throws Exception {

        // Text that is not a JSON object makes this constructor throw a JSONException, which
        // reaches the caller through the method's throws clause.
        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject transactionObject = new JSONObject(); //not with fixed values
        transactionObject.put("txnId",getValueForKey(postTxnResponseLocal,"txnId"));
        transactionObject.put("cardLastFourDigit",getValueForKey(postTxnResponseLocal,"cardLastFourDigit"));
        transactionObject.put("cardTxnTypeDesc",getValueForKey(postTxnResponseLocal,"cardTxnTypeDesc"));
        transactionObject.put("voidable",getValueForKey(postTxnResponseLocal,"voidable"));
        transactionObject.put("refundable",getValueForKey(postTxnResponseLocal,"refundable"));
        transactionObject.put("onlineRefundable",getValueForKey(postTxnResponseLocal,"onlineRefundable"));
        // "txnDate" takes its value from the response's "postingDate". The same value is copied
        // again under "postingDate" further down, so both keys hold it.
        transactionObject.put("txnDate",getValueForKey(postTxnResponseLocal,"postingDate"));
        transactionObject.put("amount",getValueForKey(postTxnResponseLocal,"amount"));
        transactionObject.put("amountOriginal",getValueForKey(postTxnResponseLocal,"amountOriginal"));
        transactionObject.put("amountCashBack",getValueForKey(postTxnResponseLocal,"amountCashBack"));
        transactionObject.put("amountAdditional",getValueForKey(postTxnResponseLocal,"amountAdditional"));
        transactionObject.put("currencyCode",getValueForKey(postTxnResponseLocal,"currencyCode"));
        transactionObject.put("paymentMode",getValueForKey(postTxnResponseLocal,"paymentMode"));
        transactionObject.put("authCode",getValueForKey(postTxnResponseLocal,"authCode"));
        transactionObject.put("mid",getValueForKey(postTxnResponseLocal,"mid"));
        transactionObject.put("tid",getValueForKey(postTxnResponseLocal,"tid"));
        transactionObject.put("emiId",getValueForKey(postTxnResponseLocal,"emiId"));
        transactionObject.put("signReqd",getValueForKey(postTxnResponseLocal,"signReqd"));
        transactionObject.put("status",getValueForKey(postTxnResponseLocal,"status"));
        transactionObject.put("txnType",getValueForKey(postTxnResponseLocal,"txnType"));
        transactionObject.put("processCode",getValueForKey(postTxnResponseLocal,"processCode"));
        transactionObject.put("additionalAmount",getValueForKey(postTxnResponseLocal,"additionalAmount"));
        transactionObject.put("acquirerCode",getValueForKey(postTxnResponseLocal,"acquirerCode"));
        transactionObject.put("deviceSerial",getValueForKey(postTxnResponseLocal,"deviceSerial"));
        transactionObject.put("deviceBatteryVoltage",getValueForKey(postTxnResponseLocal,"deviceBatteryVoltage"));
        transactionObject.put("deviceType",getValueForKey(postTxnResponseLocal,"deviceType"));
        transactionObject.put("accountLabel",getValueForKey(postTxnResponseLocal,"accountLabel"));
        // The business-offers section is built by a separate call that parses the same raw string
        // again, so it nests as a JSON object, not as a string.
        transactionObject.put("businessOffers", returnBusinessOffersObject(postTxnResponse));

        transactionObject.put("emiDetails",getValueForKey(postTxnResponseLocal,"emiDetails"));
        transactionObject.put("issuerCode",getValueForKey(postTxnResponseLocal,"issuerCode"));
        transactionObject.put("emiInterestRate",getValueForKey(postTxnResponseLocal,"emiInterestRate"));
        transactionObject.put("emiStatus",getValueForKey(postTxnResponseLocal,"emiStatus"));
        transactionObject.put("emiTerm",getValueForKey(postTxnResponseLocal,"emiTerm"));
        transactionObject.put("totalPayBack",getValueForKey(postTxnResponseLocal,"totalPayBack"));
        transactionObject.put("totalCashBack",getValueForKey(postTxnResponseLocal,"totalCashBack"));
        transactionObject.put("serviceFeeAmount",getValueForKey(postTxnResponseLocal,"serviceFeeAmount"));
        transactionObject.put("serviceFeeAmount",getValueForKey(postTxnResponseLocal,"serviceFeeAmount"));

        // The five subvention keys are added only when the response has a "subventionDetails" key.
        // Their values are still read from the response's top level, each becoming "" if absent
        // there.
        if(postTxnResponseLocal.has("subventionDetails") == true ){
            transactionObject.put("entity",getValueForKey(postTxnResponseLocal,"entity"));
            transactionObject.put("subventionType",getValueForKey(postTxnResponseLocal,"subventionType"));
            transactionObject.put("subventionAmount",getValueForKey(postTxnResponseLocal,"subventionAmount"));
            transactionObject.put("subventionRate",getValueForKey(postTxnResponseLocal,"subventionRate"));
            transactionObject.put("subventionFixed",getValueForKey(postTxnResponseLocal,"subventionFixed"));
        }
        transactionObject.put("settlementStatus",getValueForKey(postTxnResponseLocal,"settlementStatus"));
        transactionObject.put("postingDate",getValueForKey(postTxnResponseLocal,"postingDate"));
        transactionObject.put("rrNumber",getValueForKey(postTxnResponseLocal,"rrNumber"));
        transactionObject.put("invoiceNumber",getValueForKey(postTxnResponseLocal,"invoiceNumber"));
        transactionObject.put("pgInvoiceNumber",getValueForKey(postTxnResponseLocal,"pgInvoiceNumber"));
        transactionObject.put("batchNumber",getValueForKey(postTxnResponseLocal,"batchNumber"));

        return transactionObject;
    }
    /**
     *
     *  This function will get App specific AppMode
     *
     * @param {string} Input String [DEV/UAT/DEMO/PROD]
     *
     * @return {enum} [EzeConstants.AppMode]
     */

    public static EzeConstants.AppMode getAppMode(String appmode){

        // Matches the input against each environment name, ignoring case, so "dev3" gives
        // OBRONEX_DEV3. An empty or unlisted name leaves the result null.
        EzeConstants.AppMode mEzeAppMode = null;

        // A null appmode throws NullPointerException on this first comparison, since the call is
        // made on the argument itself.
        if( appmode.equalsIgnoreCase("")) {
            mEzeAppMode = null;
        }
        else if( appmode.equalsIgnoreCase("DEMO") ){
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEMO;
        }else if( appmode.equalsIgnoreCase("DEMO1") ) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEMO1;
        }else if( appmode.equalsIgnoreCase("QA") ) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_QA;
        }else if( appmode.equalsIgnoreCase("QA_RC") ) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_QA_RC;
        }else if( appmode.equalsIgnoreCase("PROD") ){
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_PROD;
        }else if( appmode.equalsIgnoreCase("UAT") ){
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_UAT;
        }else if( appmode.equalsIgnoreCase("ENV1") ){
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_ENV1;
        }else if( appmode.equalsIgnoreCase("ENV2") ){
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_ENV2;
        }else if( appmode.equalsIgnoreCase("ENV3") ){
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_ENV3;
        }else if( appmode.equalsIgnoreCase("SANDBOX") ){
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_SANDBOX;
        }else if(appmode.equalsIgnoreCase("DEV1")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV1;
        }else if(appmode.equalsIgnoreCase("DEV2")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV2;
        }else if(appmode.equalsIgnoreCase("DEV3")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV3;
        }else if(appmode.equalsIgnoreCase("DEV4")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV4;
        }else if(appmode.equalsIgnoreCase("DEV5")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV5;
        }else if(appmode.equalsIgnoreCase("DEV6")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV6;
        }else if(appmode.equalsIgnoreCase("DEV7")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV7;
        }else if(appmode.equalsIgnoreCase("DEV8")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV8;
        }else if(appmode.equalsIgnoreCase("DEV9")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV9;
        }else if(appmode.equalsIgnoreCase("DEV10")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV10;
        }else if(appmode.equalsIgnoreCase("DEV11")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV11;
        }else if(appmode.equalsIgnoreCase("DEV12")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV12;
        }else if(appmode.equalsIgnoreCase("DEV13")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV13;
        }else if(appmode.equalsIgnoreCase("DEV14")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV14;
        }else if(appmode.equalsIgnoreCase("DEV15")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_DEV15;
        }else if(appmode.equalsIgnoreCase("PERF")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_PERF;
        }else if(appmode.equalsIgnoreCase("BLUE")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_BLUE;
        }else if(appmode.equalsIgnoreCase("GREEN")) {
            mEzeAppMode = EzeConstants.AppMode.OBRONEX_GREEN;
        }

        return mEzeAppMode;
    }

    /**
     *
     *  This function populates the LoginAuthMode for the given auth code
     *
     *  @return {enum} [EzeConstants.LoginAuthMode]
     */
    public static EzeConstants.LoginAuthMode getLoginAuthCode(String loginAuthCode){

        // Every input except "USERID" falls through to OBRONEX_LOGIN_BYPASS, including null, "",
        // unknown codes and "APPKEY".
        EzeConstants.LoginAuthMode ezeLoginAuthMode = EzeConstants.LoginAuthMode.OBRONEX_LOGIN_BYPASS;
        // The literal is the receiver of equalsIgnoreCase, so a null code compares as false and
        // throws nothing.
        if("USERID".equalsIgnoreCase(loginAuthCode))
            ezeLoginAuthMode = EzeConstants.LoginAuthMode.OBRONEX_LOGIN_CUSTOM;
        else if("APPKEY".equalsIgnoreCase(loginAuthCode))
            ezeLoginAuthMode = EzeConstants.LoginAuthMode.OBRONEX_LOGIN_BYPASS;

        return ezeLoginAuthMode;
    }



    /**
     *
     *  This method returns the data for a String value
     *
     * @param postTxnData
     * @param name
     * @return String
     * @see JSONObject
     */
    public static String getData(JSONObject postTxnData, String name)
    {
        // Returns the string stored under name, or null when the key is missing, the value is
        // empty, the object is null or getString fails. Empty text is thus reported the same way
        // as an absent key.
        String jsonObject = null;
        try
        {
            if(postTxnData.has(name) ){
                jsonObject = postTxnData.getString(name);
                // Turns "" into null so callers need only a null check to detect "no value".
                if( "".equalsIgnoreCase(jsonObject) || jsonObject == null  ){
                    jsonObject = null;
                }
            }
        }
        catch(Exception e)
        {
        }

        return jsonObject;
    }

    /**
     * Reads the "image" section and maps its "imageType" to a Bitmap.CompressFormat: "jpeg", "png"
     * or "webp", ignoring case. An empty, unlisted or absent type gives null.
     */
    public static Bitmap.CompressFormat getImageFormat(JSONObject jsonObject) throws Exception {

        // The "image" value may be a nested object or a string holding one, since it is re-parsed
        // from its string form. A missing "image" key makes get() throw JSONException to the
        // caller.
        JSONObject jsonObjectImage = new JSONObject( jsonObject.get("image").toString() );

        Bitmap.CompressFormat mImageFormat = null;

        if(jsonObjectImage.has("imageType"))  {

            if(jsonObjectImage.get("imageType").toString().equalsIgnoreCase("")) {
                mImageFormat = null;
            }
            else if(jsonObjectImage.get("imageType").toString().equalsIgnoreCase("jpeg") )
            {
                mImageFormat = Bitmap.CompressFormat.JPEG;
            }
            else if(jsonObjectImage.get("imageType").toString().equalsIgnoreCase("png") )
            {
                mImageFormat = Bitmap.CompressFormat.PNG;
            }
            else if(jsonObjectImage.get("imageType").toString().equalsIgnoreCase("webp") )
            {
                mImageFormat = Bitmap.CompressFormat.WEBP;
            }
        }

        return mImageFormat;
    }
    /**
     * Decodes the Base64 "imageData" of the "image" section into a Bitmap, or returns null when
     * that section has no imageData. A missing "image" key throws to the caller.
     */
    public static Bitmap getImageBitmap(JSONObject jsonObject) throws Exception {

        JSONObject jsonObjectImage = new JSONObject( jsonObject.get("image").toString() );
        Bitmap imageBitmap ;

        if(jsonObjectImage.has("imageData"))  {
            // Base64.DEFAULT accepts standard Base64 with line breaks. Text that is not valid
            // Base64 makes decode throw IllegalArgumentException, which propagates.
            byte[] imageByteArray = Base64.decode(jsonObjectImage.get("imageData").toString(), Base64.DEFAULT);
            // BitmapFactory returns null when the bytes are not an image format it can decode, so
            // a null result can also mean undecodable data.
            imageBitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
        }
        else {
            imageBitmap = null;
        }

        return imageBitmap;
    }

    // Flow codes: 9 = no image, 10 = image data without EMI, 11 = image data with EMI, 12 = image without data
    public static int getAttachSignFlow(JSONObject jsonObject){

        // Starting at 12 matters: if parsing the image section throws, the empty catch leaves 12,
        // the same code as an image section without data.
        int signCaptureFlow = 12;

        try {

            if (jsonObject.has("image")) {
                // The request {"image":{"imageData":"…"},"emiId":"E1"} yields 11, and the same
                // without emiId yields 10.
                JSONObject jsonObjectImage = new JSONObject(jsonObject.get("image").toString());

                if (jsonObjectImage.has("imageData")) {
                    // Tests only whether the outer request has an "emiId" key, so an empty emiId
                    // still selects 11.
                    if (jsonObject.has("emiId")) {
                        signCaptureFlow = 11;
                    } else {
                        signCaptureFlow = 10;
                    }
                } else {
                    signCaptureFlow = 12;
                }
            } else {
                signCaptureFlow = 9;
            }
        }catch (Exception e) {

        }

        return signCaptureFlow;
    }

    /**
     * Returns the emiId text, or null when the key is absent or the value is empty. Without a try
     * block, a null argument throws NullPointerException to the caller.
     */
    public static String getEmiID(JSONObject jsonObject) throws Exception {

        String mEmiId;

        if(jsonObject.has("emiId") == false) {
            mEmiId = null;
        } else {
            if(jsonObject.get("emiId").toString().equalsIgnoreCase(""))
                mEmiId = null;
            else
                mEmiId = jsonObject.get("emiId").toString();
        }

        return mEmiId;
    }

    /**
     *
     *  This method validates input amount and cash back amount
     *
     * @param dAmount
     * @param dAmountCashBack
     * @param sTxnType
     * @return boolean
     * @see Double
     * @see String
     */
    public static boolean isAmountInvalid(Double dAmount, Double dAmountCashBack, String sTxnType) {

        // Starting at true makes every type other than the three handled ones invalid, including
        // null and unknown types such as "REFUND", whatever the amounts.
        boolean isAmountInValid = true;

        // For a sale only the main amount counts: amount 100.0 with cashback null is valid, while
        // amount null with cashback 50.0 is invalid.
        if("SALE".equalsIgnoreCase(sTxnType)) {
            isAmountInValid = dAmount == null;
        }    // Cashback Txn - invalid only when both amount and cashback amount are missing
        else if("CASHBACK".equalsIgnoreCase(sTxnType)) {
            isAmountInValid = dAmount == null && dAmountCashBack == null;
        }    // CashatPos Txn - cashback amount must not be null
        else if("CASH@POS".equalsIgnoreCase(sTxnType) ) {
            isAmountInValid = dAmountCashBack == null;
        }

        return isAmountInValid;
    }


    /**
     * Renames the response's externalRefNumber keys to reference keys and includes only those
     * present, so absent references are left out instead of being set to "".
     */
    public static JSONObject returnReferencesObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject referencesObject = new JSONObject(); //not with fixed values

        if(postTxnResponseLocal.has("externalRefNumber") ){
            // The first reference comes from "externalRefNumber" with no numeric suffix;
            // reference2 to reference7 use the matching suffix.
            referencesObject.put("reference1",getValueForKey(postTxnResponseLocal,"externalRefNumber"));
        }
        if(postTxnResponseLocal.has("externalRefNumber2") ){
            referencesObject.put("reference2",getValueForKey(postTxnResponseLocal,"externalRefNumber2"));
        }
        if(postTxnResponseLocal.has("externalRefNumber3") ){
            referencesObject.put("reference3",getValueForKey(postTxnResponseLocal,"externalRefNumber3"));
        }
        if(postTxnResponseLocal.has("externalRefNumber4") ){
            referencesObject.put("reference4",getValueForKey(postTxnResponseLocal,"externalRefNumber4"));
        }
        if(postTxnResponseLocal.has("externalRefNumber5") ){
            referencesObject.put("reference5",getValueForKey(postTxnResponseLocal,"externalRefNumber5"));
        }
        if(postTxnResponseLocal.has("externalRefNumber6") ){
            referencesObject.put("reference6",getValueForKey(postTxnResponseLocal,"externalRefNumber6"));
        }
        if(postTxnResponseLocal.has("externalRefNumber7") ){
            referencesObject.put("reference7",getValueForKey(postTxnResponseLocal,"externalRefNumber7"));
        }
        if(postTxnResponseLocal.has("externalRefNumbers") ){
            // The extra references are carried as a JSON array, not a string, via
            // getJSONArrayFromObject.
            referencesObject.put("additionalReferences",getJSONArrayFromObject(postTxnResponseLocal,"externalRefNumbers"));
        }
        return referencesObject;

    }
    /**
     * Builds the UPI section, which is empty unless the response carries "payerName".
     */
    public static JSONObject returnUPIObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject upiObject = new JSONObject(); //not with fixed values

        if(postTxnResponseLocal.has("payerName") ){
            // The response's "payerName" is published under the key "payerVPA".
            upiObject.put("payerVPA",getValueForKey(postTxnResponseLocal,"payerName"));
        }

        return upiObject;

    }
    /**
     * Returns the array stored under name, or a new empty array when the key is absent, so callers
     * can always iterate the result.
     */
    public static JSONArray getJSONArrayFromObject(JSONObject jsonObject,String name) throws Exception{


        JSONArray jsonArray = new JSONArray();

        if(jsonObject.has(name))
        {

            // A present value that is not a JSON array makes getJSONArray throw JSONException,
            // which propagates to the caller.
            jsonArray = jsonObject.getJSONArray(name);
        }

        return jsonArray;

    }
    /**
     * Copies the six wallet fields from the response's top level, each as a string, with "" for
     * any that is missing.
     */
    public static JSONObject returnWalletObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject walletObject = new JSONObject(); //not with fixed values

        walletObject.put("walletProvider",getValueForKey(postTxnResponseLocal,"walletProvider"));
        walletObject.put("walletCustomerAuthId",getValueForKey(postTxnResponseLocal,"walletCustomerAuthId"));
        walletObject.put("walletChannelId",getValueForKey(postTxnResponseLocal,"walletChannelId"));
        walletObject.put("walletMid",getValueForKey(postTxnResponseLocal,"walletMid"));
        walletObject.put("walletAcquirer",getValueForKey(postTxnResponseLocal,"walletAcquirer"));
        walletObject.put("walletRefTxnId",getValueForKey(postTxnResponseLocal,"walletRefTxnId"));

        return walletObject;

    }
    /**
     * Combines the wallet, card and UPI sections into one object. Each builder parses the same raw
     * string itself, so the text is parsed three times and invalid text throws from the first
     * builder.
     */
    public static JSONObject returnCNPObject(String postTxnResponse) throws Exception{

        JSONObject cnpObject = new JSONObject(); //not with fixed values

        cnpObject.put("wallet",returnWalletObject(postTxnResponse));
        cnpObject.put("card",returnCardObject(postTxnResponse));
        cnpObject.put("upi",returnUPIObject(postTxnResponse));

        return cnpObject;

    }
    /**
     * Copies "fileID" and "uri" from the response, using "" for either when absent.
     */
    public static JSONObject returnTxnOfflineObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject txnOfflineObject = new JSONObject(); //not with fixed values

        txnOfflineObject.put("fileID",getValueForKey(postTxnResponseLocal,"fileID"));
        txnOfflineObject.put("uri",getValueForKey(postTxnResponseLocal,"uri"));

        return txnOfflineObject;

    }
    public static JSONObject returnBQRObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject bQRObject = new JSONObject(); //not with fixed values

        return bQRObject;

    }

    /**
     * Collects the business-offer fields, all prefixed "bo", from the response's top level into
     * one nested object; missing fields become "".
     */
    public static JSONObject returnBusinessOffersObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject businessOffersObject = new JSONObject(); //not with fixed values

        businessOffersObject.put("boOfferCode",getValueForKey(postTxnResponseLocal,"boOfferCode"));
        businessOffersObject.put("boTxnId",getValueForKey(postTxnResponseLocal,"boTxnId"));
        businessOffersObject.put("boBaseAmount",getValueForKey(postTxnResponseLocal,"boBaseAmount"));
        businessOffersObject.put("boDiscount",getValueForKey(postTxnResponseLocal,"boDiscount"));
        businessOffersObject.put("boType",getValueForKey(postTxnResponseLocal,"boType"));
        businessOffersObject.put("boProductName",getValueForKey(postTxnResponseLocal,"boProductName"));
        businessOffersObject.put("boBrandName",getValueForKey(postTxnResponseLocal,"boBrandName"));
        businessOffersObject.put("boProductCategory",getValueForKey(postTxnResponseLocal,"boProductCategory"));
        businessOffersObject.put("boProductSerial",getValueForKey(postTxnResponseLocal,"boProductSerial"));
        businessOffersObject.put("boPartialDiscount",getValueForKey(postTxnResponseLocal,"boPartialDiscount"));

        return businessOffersObject;

    }

    /**
     * Gathers the five cheque fields from the response's top level, with "" for each one missing.
     */
    public static JSONObject returnChequeObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject chequeObject = new JSONObject(); //not with fixed values

        chequeObject.put("bankCode",getValueForKey(postTxnResponseLocal,"bankCode"));
        chequeObject.put("chequeNumber",getValueForKey(postTxnResponseLocal,"chequeNumber"));
        chequeObject.put("chequeDate",getValueForKey(postTxnResponseLocal,"chequeDate"));
        chequeObject.put("bankName",getValueForKey(postTxnResponseLocal,"bankName"));
        chequeObject.put("bankAccountNo",getValueForKey(postTxnResponseLocal,"bankAccountNo"));

        return chequeObject;

    }

    /**
     * Builds the card section, renaming response keys to published ones.
     */
    public static JSONObject returnCardObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject cardObject = new JSONObject(); //not with fixed values

        // Each card field is renamed from its response key: formattedPan to maskedCardNo,
        // paymentCardBrand to cardBrand, paymentCardType to cardType, and issuerCode to
        // cardIssuer.
        cardObject.put("maskedCardNo",getValueForKey(postTxnResponseLocal,"formattedPan"));
        cardObject.put("cardBrand",getValueForKey(postTxnResponseLocal,"paymentCardBrand"));
        cardObject.put("cardType",getValueForKey(postTxnResponseLocal,"paymentCardType"));
        cardObject.put("cardIssuer",getValueForKey(postTxnResponseLocal,"issuerCode"));
        cardObject.put("nameOnCard",getValueForKey(postTxnResponseLocal,"nameOnCard"));

        return cardObject;

    }

    /**
     * Copies the merchant name and code, using "" for either when missing.
     */
    public static JSONObject returnMerchantObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject merchantObject = new JSONObject(); //not with fixed values

        merchantObject.put("merchantName",getValueForKey(postTxnResponseLocal,"merchantName"));
        merchantObject.put("merchantCode",getValueForKey(postTxnResponseLocal,"merchantCode"));

        return merchantObject;

    }

    /**
     * Builds the customer section, renaming the response keys.
     */
    public static JSONObject returnCustomerObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject customerObject = new JSONObject(); //not with fixed values

        // customerEmail, customerMobile and customerName become email, mobileNo and name.
        customerObject.put("email",getValueForKey(postTxnResponseLocal,"customerEmail"));
        customerObject.put("mobileNo",getValueForKey(postTxnResponseLocal,"customerMobile"));
        customerObject.put("name",getValueForKey(postTxnResponseLocal,"customerName"));

        return customerObject;

    }

    /**
     * chargeSlipDate becomes receiptDate and customerReceiptUrl becomes receiptUrl.
     */
    public static JSONObject returnReceiptObject(String postTxnResponse) throws Exception{

        JSONObject postTxnResponseLocal = new JSONObject(postTxnResponse);
        JSONObject receiptObject = new JSONObject(); //not with fixed values

        receiptObject.put("receiptDate",getValueForKey(postTxnResponseLocal,"chargeSlipDate"));
        receiptObject.put("receiptUrl",getValueForKey(postTxnResponseLocal,"customerReceiptUrl"));

        return receiptObject;

    }

    /**
     * Uses get().toString(), so a numeric txnId such as 123 comes back as "123". An empty value or
     * an absent key gives null, and a null argument throws NullPointerException to the caller.
     */
    public static String getTransactionID(JSONObject jsonObject) throws Exception {

        String txnId;

        if( jsonObject.has("txnId")) {
            txnId = jsonObject.get("txnId").toString();

            if("".equalsIgnoreCase(txnId))
                txnId = null;
        } else {
            txnId = null;
        }

        return txnId;
    }

    /**
     * Reads options.amountCashback with a lowercase "b". getCashBack reads amountCashBack, and
     * JSON keys are case-sensitive, so each method sees only its own spelling. The result is null
     * unless a positive number is found.
     */
    public static Double getAmountCashBack(JSONObject jsonObject) {

        Double mAmountCashback = null;

        try {
            if (jsonObject.has("options")) {

                // The options value is re-parsed from its string form, so it may be a nested
                // object or a string containing one.
                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("amountCashback")) {

                    // Parsing the string form accepts both numbers and numeric text: "50.5" gives
                    // 50.5. Non-numeric text throws NumberFormatException, which the catch turns
                    // into null.
                    mAmountCashback = Double.parseDouble( jsonObjectOptions.get("amountCashback").toString() );
                    // Zero and negative values count as "no cashback", so "0" and "-10" both give
                    // null.
                    if(mAmountCashback <= 0)
                        mAmountCashback = null;

                } else {
                    mAmountCashback = null;
                }

            } else {
                mAmountCashback = null;
            }
        }catch (Exception e) {
            mAmountCashback = null;
        }

        return mAmountCashback;
    }

    /**
     * Collects options.references.additionalReferences into a String array, each element through
     * toString(), so numbers become text. Any missing level or failure gives null.
     */
    public static String[] getAdditionalReferences(JSONObject jsonObject) {

        String[] additonalReferences = null;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("references")) {

                    JSONObject jsonObjectReferences = new JSONObject(jsonObjectOptions.get("references").toString());

                    if (jsonObjectReferences.has("additionalReferences")) {

                        JSONArray jsonArrayReferencs = jsonObjectReferences.getJSONArray("additionalReferences");

                        // An empty JSON array yields a zero-length array, not null, so callers can
                        // tell "given but empty" from "not given".
                        additonalReferences = new String[jsonArrayReferencs.length()];

                        for (int i = 0; i < jsonArrayReferencs.length(); i++) {
                            additonalReferences[i] = jsonArrayReferencs.get(i).toString();
                        }

                    } else {
                        additonalReferences = null;
                    }

                } else {
                    additonalReferences = null;
                }

            } else {
                additonalReferences = null;
            }

        }catch (Exception e){
            additonalReferences = null;
        }

        return additonalReferences;
    }

    /**
     * Reads options.serviceFee as a double.
     */
    public static double getServiceFeeAmount(JSONObject jsonObject){

        // -1 marks "no fee given or unreadable", which keeps it apart from an explicit fee of 0,
        // returned as 0.0.
        double dServiceFee = -1;

        try {
            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("serviceFee")) {
                    dServiceFee = jsonObjectOptions.getDouble("serviceFee");
                }
            }
        }catch (Exception e){
        }

        return dServiceFee;
    }

    /**
     * Returns options.paymentBy, or null when options or the key is missing or the read throws.
     */
    public static String getPaymentBy(JSONObject jsonObject){

        String paymentBy = null;

        try {
            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("paymentBy")) {
                    // An empty string is returned as "", not null, unlike the reference getters
                    // further down.
                    paymentBy = jsonObjectOptions.getString("paymentBy");
                }
            }
        }catch (Exception e){
        }

        return paymentBy;
    }

    /**
     * Returns options.paymentMode, or null when it is absent or unreadable; an empty value stays
     * "".
     */
    public static String getPaymentMode(JSONObject jsonObject){

        String paymentMode = null;

        try {
            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("paymentMode")) {
                    paymentMode = jsonObjectOptions.getString("paymentMode");
                }
            }
        }catch (Exception e){
        }

        return paymentMode;
    }
    /**
     * Returns options.emiType, or null when it is absent or unreadable.
     */
    public static String getEmiType(JSONObject jsonObject){

        String emiType = null;

        try {
            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("emiType")) {
                    emiType = jsonObjectOptions.getString("emiType");
                }
            }
        }catch (Exception e){
        }

        return emiType;
    }

    /**
     * Returns options.providerName under the same rules as the other options getters.
     */
    public static String getProviderName(JSONObject jsonObject){

        String providerName = null;

        try {
            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("providerName")) {
                    providerName = jsonObjectOptions.getString("providerName");
                }
            }
        }catch (Exception e){
        }

        return providerName;
    }
    /**
     * Reads options.references.reference3 and gives null when any level is missing, the value is
     * empty or an exception occurs, such as a null argument.
     */
    public static String getExternalReference3(JSONObject jsonObject){

        String externalReference3 ;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("references")) {

                    // The references level is re-parsed from its string form, like options, so
                    // either may be an object or a string holding one.
                    JSONObject jsonObjectReferences = new JSONObject(jsonObjectOptions.get("references").toString());

                    if (jsonObjectReferences.has("reference3")) {

                        externalReference3 = jsonObjectReferences.get("reference3").toString();

                        // "" becomes null, so a caller can test for null alone.
                        if("".equalsIgnoreCase(externalReference3))
                            externalReference3 = null;
                    } else {
                        externalReference3 = null;
                    }

                } else {
                    externalReference3 = null;
                }

            } else {
                externalReference3 = null;
            }

        }catch (Exception e){
            externalReference3 = null;
        }

        return externalReference3;
    }

    /**
     * Same lookup as getExternalReference3, for options.references.reference4.
     */
    public static String getExternalReference4(JSONObject jsonObject){

        String externalReference4 ;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("references")) {

                    JSONObject jsonObjectReferences = new JSONObject(jsonObjectOptions.get("references").toString());

                    if (jsonObjectReferences.has("reference4")) {

                        externalReference4 = jsonObjectReferences.get("reference4").toString();

                        if("".equalsIgnoreCase(externalReference4))
                            externalReference4 = null;
                    } else {
                        externalReference4 = null;
                    }

                } else {
                    externalReference4 = null;
                }

            } else {
                externalReference4 = null;
            }

        }catch (Exception e){
            externalReference4 = null;
        }

        return externalReference4;
    }

    /**
     * Same lookup as getExternalReference3, for options.references.reference5.
     */
    public static String getExternalReference5(JSONObject jsonObject){

        String externalReference5 ;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("references")) {

                    JSONObject jsonObjectReferences = new JSONObject(jsonObjectOptions.get("references").toString());

                    if (jsonObjectReferences.has("reference5")) {

                        externalReference5 = jsonObjectReferences.get("reference5").toString();

                        if("".equalsIgnoreCase(externalReference5))
                            externalReference5 = null;
                    } else {
                        externalReference5 = null;
                    }

                } else {
                    externalReference5 = null;
                }

            } else {
                externalReference5 = null;
            }

        }catch (Exception e){
            externalReference5 = null;
        }

        return externalReference5;
    }

    /**
     * Same lookup as getExternalReference3, for options.references.reference6.
     */
    public static String getExternalReference6(JSONObject jsonObject){

        String externalReference6 ;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("references")) {

                    JSONObject jsonObjectReferences = new JSONObject(jsonObjectOptions.get("references").toString());

                    if (jsonObjectReferences.has("reference6")) {

                        externalReference6 = jsonObjectReferences.get("reference6").toString();

                        if("".equalsIgnoreCase(externalReference6))
                            externalReference6 = null;
                    } else {
                        externalReference6 = null;
                    }

                } else {
                    externalReference6 = null;
                }

            } else {
                externalReference6 = null;
            }

        }catch (Exception e){
            externalReference6 = null;
        }

        return externalReference6;
    }

    /**
     * Same lookup as getExternalReference3, for options.references.reference7.
     */
    public static String getExternalReference7(JSONObject jsonObject){

        String externalReference7 ;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("references")) {

                    JSONObject jsonObjectReferences = new JSONObject(jsonObjectOptions.get("references").toString());

                    if (jsonObjectReferences.has("reference7")) {

                        externalReference7 = jsonObjectReferences.get("reference7").toString();

                        if("".equalsIgnoreCase(externalReference7))
                            externalReference7 = null;
                    } else {
                        externalReference7 = null;
                    }

                } else {
                    externalReference7 = null;
                }

            } else {
                externalReference7 = null;
            }

        }catch (Exception e){
            externalReference7 = null;
        }

        return externalReference7;
    }

    /**
     * Same lookup as getExternalReference3, for options.references.reference2; reference1 is read
     * by getOrderNumber.
     */
    public static String getExternalReference2(JSONObject jsonObject){

        String externalReference2 ;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("references")) {

                    JSONObject jsonObjectReferences = new JSONObject(jsonObjectOptions.get("references").toString());

                    if (jsonObjectReferences.has("reference2")) {

                        externalReference2 = jsonObjectReferences.get("reference2").toString();

                        if("".equalsIgnoreCase(externalReference2))
                            externalReference2 = null;
                    } else {
                        externalReference2 = null;
                    }

                } else {
                    externalReference2 = null;
                }

            } else {
                externalReference2 = null;
            }

        }catch (Exception e){
            externalReference2 = null;
        }

        return externalReference2;
    }

    /**
     * Reads "mode" at the request's top level and returns null for an absent or empty value. A
     * null argument throws to the caller.
     */
    public static String getMode(JSONObject jsonObject) throws Exception {

        String mode;

        if( jsonObject.has("mode")) {
            mode = jsonObject.get("mode").toString();

            if("".equalsIgnoreCase(mode))
                mode = null;
        } else {
            mode = null;
        }

        return mode;
    }

    /**
     * Reads the top-level "amount". There is no try block, so non-numeric text such as "ten"
     * throws NumberFormatException to the caller.
     */
    public static Double getAmount(JSONObject jsonObject) throws Exception {

        Double dAmount;

        if( jsonObject.has("amount")) {

            dAmount = Double.parseDouble( jsonObject.get("amount").toString() );

            // Only positive amounts survive: "250" gives 250.0, while "0" or "-5" gives null.
            if(dAmount <= 0)
                dAmount = null;
        } else {
            dAmount = null;
        }

        return dAmount;
    }

    /**
     * Returns 0.0, not null, whenever no positive cashback is found. All failures are caught
     * inside, so the throws clause is never exercised by this body.
     */
    public static Double getCashBack(JSONObject jsonObject) throws Exception {

        Double dCashBackamount;

        try {
            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("amountCashBack")) {

                    dCashBackamount = Double.parseDouble(jsonObjectOptions.get("amountCashBack").toString());
                    // A value of zero or below is clamped to 0.0, so "-20" and "0" both give 0.0
                    // and "30" gives 30.0.
                    if (dCashBackamount <= 0)
                        dCashBackamount = 0.0;

                } else {
                    dCashBackamount = 0.0;
                }

            } else {
                dCashBackamount = 0.0;
            }
        }catch (Exception e) {
            dCashBackamount = 0.0;
        }

        return dCashBackamount;
    }

    /**
     * Reads upi.payerVPA and returns "" for an absent section, an absent key, an empty value or a
     * read failure; the result is never null.
     */
    public static String getPayerVPA(JSONObject jsonObject) {

        String VPA;

        try {
            if (jsonObject.has("upi")) {

                JSONObject jsonObjectVPA = new JSONObject(jsonObject.get("upi").toString());

                if( jsonObjectVPA.has("payerVPA")) {

                    VPA = jsonObjectVPA.get("payerVPA").toString();

                    if("".equalsIgnoreCase(VPA))
                        VPA = "";
                } else {
                    VPA = "";
                }

            } else {
                VPA = "";
            }
        }catch (Exception e) {
            VPA = "";
        }

        return VPA;
    }

    /**
     * Reads "agentName" at the top level, giving null when it is absent or empty; a null argument
     * throws to the caller.
     */
    public static String getUserNameForTransHistory(JSONObject jsonObject) throws Exception {

        String userName;

        if( jsonObject.has("agentName")) {
            userName = jsonObject.get("agentName").toString();

            if("".equalsIgnoreCase(userName))
                userName = null;
        } else {
            userName = null;
        }

        return userName;
    }
    /**
     * Returns the top-level "startDate" as text without checking its format; absent or empty gives
     * null.
     */
    public static String getStartDateForTransHistory(JSONObject jsonObject) throws Exception {

        String startDate;

        if( jsonObject.has("startDate")) {
            startDate = jsonObject.get("startDate").toString();

            if("".equalsIgnoreCase(startDate))
                startDate = null;
        } else {
            startDate = null;
        }

        return startDate;
    }

    /**
     * Returns the top-level "endDate" as text without checking its format; absent or empty gives
     * null.
     */
    public static String getEndDateForTransHistory(JSONObject jsonObject) throws Exception {

        String endDate;

        if( jsonObject.has("endDate")) {
            endDate = jsonObject.get("endDate").toString();

            if("".equalsIgnoreCase(endDate))
                endDate = null;
        } else {
            endDate = null;
        }

        return endDate;
    }

    /**
     * Defaults to false when the key is absent. A present value that getBoolean cannot read as a
     * boolean throws JSONException to the caller.
     */
    public static boolean shouldSaveLocally(JSONObject jsonObject) throws Exception {

        boolean saveLocally = false;

        if( jsonObject.has("saveLocally")) {
            saveLocally = jsonObject.getBoolean("saveLocally");
        }

        return saveLocally;
    }

    /**
     * Reads the top-level "cardLastFourDigit" key, singular "Digit", and returns null when it is
     * absent or empty.
     */
    public static String getCardLastFourDigits(JSONObject jsonObject) throws Exception {

        String cardLastFourDigits;

        if( jsonObject.has("cardLastFourDigit")) {
            cardLastFourDigits = jsonObject.get("cardLastFourDigit").toString();

            if("".equalsIgnoreCase(cardLastFourDigits))
                cardLastFourDigits = null;
        } else {
            cardLastFourDigits = null;
        }

        return cardLastFourDigits;
    }

    /**
     * The order number is options.references.reference1, which returnReferencesObject fills from
     * the response's externalRefNumber. It is null under the same rules as the other reference
     * getters.
     */
    public static String getOrderNumber(JSONObject jsonObject) {

        String orderNumber;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("references")) {

                    JSONObject jsonObjectReferences = new JSONObject(jsonObjectOptions.get("references").toString());

                    if (jsonObjectReferences.has("reference1")) {

                        orderNumber = jsonObjectReferences.get("reference1").toString();

                        if("".equalsIgnoreCase(orderNumber))
                            orderNumber = null;
                    } else {
                        orderNumber = null;
                    }

                } else {
                    orderNumber = null;
                }

            } else {
                orderNumber = null;
            }

        }catch (Exception e){
            orderNumber = null;
        }

        return orderNumber;
    }

    /**
     * Reads cheque.chequeNumber. Unlike most getters here, every fallback is "", so the result is
     * never null.
     */
    public static String getChequeNumber(JSONObject jsonObject) {

        String chequeNumber;

        try {

            if (jsonObject.has("cheque")) {

                JSONObject jsonObjectChequeNumber = new JSONObject(jsonObject.get("cheque").toString());

                if (jsonObjectChequeNumber.has("chequeNumber")) {

                    chequeNumber = jsonObjectChequeNumber.get("chequeNumber").toString();

                    if("".equalsIgnoreCase(chequeNumber))
                        chequeNumber = "";
                } else {
                    chequeNumber = "";
                }

            } else {
                chequeNumber = "";
            }

        }catch (Exception e){
            chequeNumber = "";
        }

        return chequeNumber;
    }

    /**
     * Reads cheque.bankCode, returning "" for every missing or failed case.
     */
    public static String getBankCode(JSONObject jsonObject) {

        String bankCode;

        try {

            if (jsonObject.has("cheque")) {

                JSONObject jsonObjectChequeNumber = new JSONObject(jsonObject.get("cheque").toString());

                if (jsonObjectChequeNumber.has("bankCode")) {

                    bankCode = jsonObjectChequeNumber.get("bankCode").toString();

                    if("".equalsIgnoreCase(bankCode))
                        bankCode = "";
                } else {
                    bankCode = "";
                }

            } else {
                bankCode = "";
            }

        }catch (Exception e){
            bankCode = "";
        }

        return bankCode;
    }

    /**
     * Reads cheque.bankName, returning "" for every missing or failed case.
     */
    public static String getBankName(JSONObject jsonObject) {

        String bankName;

        try {

            if (jsonObject.has("cheque")) {

                JSONObject jsonObjectChequeNumber = new JSONObject(jsonObject.get("cheque").toString());

                if (jsonObjectChequeNumber.has("bankName")) {

                    bankName = jsonObjectChequeNumber.get("bankName").toString();

                    if("".equalsIgnoreCase(bankName))
                        bankName = "";
                } else {
                    bankName = "";
                }

            } else {
                bankName = "";
            }

        }catch (Exception e){
            bankName = "";
        }

        return bankName;
    }

    /**
     * Reads cheque.bankAccountNo, returning "" for every missing or failed case.
     */
    public static String getBankAccNumber(JSONObject jsonObject) {

        String bankAccNumber;

        try {

            if (jsonObject.has("cheque")) {

                JSONObject jsonObjectChequeNumber = new JSONObject(jsonObject.get("cheque").toString());

                if (jsonObjectChequeNumber.has("bankAccountNo")) {

                    bankAccNumber = jsonObjectChequeNumber.get("bankAccountNo").toString();

                    if("".equalsIgnoreCase(bankAccNumber))
                        bankAccNumber = "";
                } else {
                    bankAccNumber = "";
                }

            } else {
                bankAccNumber = "";
            }

        }catch (Exception e){
            bankAccNumber = "";
        }

        return bankAccNumber;
    }

    /**
     * Reads cheque.chequeDate as plain text, with no date parsing, returning "" for every missing
     * or failed case.
     */
    public static String getChequeDate(JSONObject jsonObject) {

        String chequeDate;

        try {

            if (jsonObject.has("cheque")) {

                JSONObject jsonObjectChequeNumber = new JSONObject(jsonObject.get("cheque").toString());

                if (jsonObjectChequeNumber.has("chequeDate")) {

                    chequeDate = jsonObjectChequeNumber.get("chequeDate").toString();

                    if("".equalsIgnoreCase(chequeDate))
                        chequeDate = "";
                } else {
                    chequeDate = "";
                }

            } else {
                chequeDate = "";
            }

        }catch (Exception e){
            chequeDate = "";
        }

        return chequeDate;
    }

    /**
     * Reads options.customer.name and returns null for any missing level, an empty value or an
     * exception.
     */
    public static String getCustomerName(JSONObject jsonObject) {

        String customerName;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("customer")) {

                    JSONObject jsonObjectCustomerName = new JSONObject(jsonObjectOptions.get("customer").toString());

                    if (jsonObjectCustomerName.has("name")) {

                        customerName = jsonObjectCustomerName.get("name").toString();

                        if("".equalsIgnoreCase(customerName))
                            customerName = null;
                    } else {
                        customerName = null;
                    }

                } else {
                    customerName = null;
                }

            } else {
                customerName = null;
            }

        }catch (Exception e){
            customerName = null;
        }

        return customerName;
    }

    /**
     * Builds one label from the configured user name.
     */
    public static String[] getLabels() {

        // String concatenation turns a null user name into the text "null", giving
        // "WALLET_USER_null" rather than throwing.
        String[] labels = new String[]{"WALLET_USER_" + ObronexUserConfig.getUserName()};

        return labels;
    }

    /**
     * Turns options.labels into a String array through each element's toString(), or returns null
     * when the array is absent or unreadable.
     */
    public static String[] getLabels(JSONObject jsonObject) {

        String[] labels = null;

        try {
            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("labels")) {

                    JSONArray jsonArrayLabels = jsonObjectOptions.getJSONArray("labels");

                    String[] parsedLabels = new String[jsonArrayLabels.length()];

                    for (int i = 0; i < jsonArrayLabels.length(); i++) {
                        parsedLabels[i] = jsonArrayLabels.get(i).toString();
                    }

                    // The result is assigned only after the loop finishes, so a failure midway
                    // returns null rather than a half-filled array.
                    labels = parsedLabels;
                }
            }
        }catch (Exception e) {

        }

        return labels;
    }

    /**
     * Reads options.customer.mobileNo as text, with no format check, and returns null when absent,
     * empty or unreadable.
     */
    public static String getMobileNumber(JSONObject jsonObject) {

        String mobileNumber;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("customer")) {

                    JSONObject jsonObjectCustomerMobileNumber = new JSONObject(jsonObjectOptions.get("customer").toString());

                    if (jsonObjectCustomerMobileNumber.has("mobileNo")) {

                        mobileNumber = jsonObjectCustomerMobileNumber.get("mobileNo").toString();

                        if("".equalsIgnoreCase(mobileNumber))
                            mobileNumber = null;
                    } else {
                        mobileNumber = null;
                    }

                } else {
                    mobileNumber = null;
                }

            } else {
                mobileNumber = null;
            }

        }catch (Exception e){
            mobileNumber = null;
        }

        return mobileNumber;
    }

    /**
     * Reads options.customer.email without validating it, which isEmailValid can do. It returns
     * null when absent, empty or unreadable.
     */
    public static String getEmailID(JSONObject jsonObject) {

        String emailID;

        try {

            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("customer")) {

                    JSONObject jsonObjectCustomerEmailID = new JSONObject(jsonObjectOptions.get("customer").toString());

                    if (jsonObjectCustomerEmailID.has("email")) {

                        emailID = jsonObjectCustomerEmailID.get("email").toString();

                        if("".equalsIgnoreCase(emailID))
                            emailID = null;
                    } else {
                        emailID = null;
                    }

                } else {
                    emailID = null;
                }

            } else {
                emailID = null;
            }

        }catch (Exception e){
            emailID = null;
        }

        return emailID;
    }

    /**
     * Reads options.amountTip and returns 0.0 rather than null when no positive tip is found.
     */
    public static double getTip(JSONObject jsonObject) {

        double tipAmount ;

        try {
            if (jsonObject.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObject.get("options").toString());

                if (jsonObjectOptions.has("amountTip")) {

                    tipAmount = Double.parseDouble( jsonObjectOptions.get("amountTip").toString() );

                    // Non-positive tips clamp to 0.0, so "-2" gives 0.0 and "15" gives 15.0.
                    if(tipAmount <= 0)
                        tipAmount = 0.0;

                } else {
                    tipAmount = 0.0;
                }

            } else {
                tipAmount = 0.0;
            }
        }catch (Exception e){
            // Non-numeric text or a failed parse also lands on zero.
            tipAmount = 0;
        }

        return tipAmount;
    }

    /**
     * Looks up the caller-chosen key at the object's top level and parses it as a Double. An
     * absent key or an unreadable value gives null.
     */
    public static Double getGST_NumericValues(JSONObject jsonObject,String inputValue){

        Double mResult;

        try {
            if(jsonObject.has(inputValue)){
                // The value is read with getString and then parsed, so "18" gives 18.0 and "abc"
                // fails into the catch, returning null.
                mResult = Double.parseDouble(jsonObject.getString(inputValue));
            }
            else {
                mResult = null;
            }
        }catch (Exception e){
            mResult = null;
        }

        return mResult;
    }

    /**
     * Returns the caller-chosen top-level key as a string, or null when it is absent or
     * unreadable; an empty value is returned as "".
     */
    public static String getGST_Values(JSONObject jsonObject, String inputValue){

        String mResult;

        try {
            if(jsonObject.has(inputValue)){
                mResult = jsonObject.getString(inputValue);
            }
            else {
                mResult = null;
            }
        }catch (Exception e){
            mResult = null;
        }

        return mResult;

    }

    /**
     * Returns the config object from ObronexUserConfig, and overwrites its app key with
     * options.payToAccount when that is present and non-empty. Any other case returns the object
     * unchanged.
     */
    public static ObronexApiConfig getPayToAccAppKey(JSONObject jsonObjectReq){

        // The object is modified in place, not a new one built here, so setAppKey changes the
        // instance that getEzeUserConfig handed out.
        ObronexApiConfig clsObj = ObronexUserConfig.getEzeUserConfig();

        try {
            if (jsonObjectReq.has("options")) {

                JSONObject jsonObjectOptions = new JSONObject(jsonObjectReq.get("options").toString());

                if (jsonObjectOptions.has("payToAccount")) {

                    String formattedAppKey = jsonObjectOptions.get("payToAccount").toString();

                    if(!"".equals(formattedAppKey) && formattedAppKey != null) {
                        clsObj.setAppKey(formattedAppKey);
                    }
                }
            }
        }catch (Exception e) {
        }

        return clsObj;
    }

    /**
     * Returns an empty table when no device serial is configured. Otherwise it holds the serial
     * under "communicationDeviceId" and a fixed BT channel under "preferredCommunication".
     */
    public static Hashtable<String, Object> getDeviceSerial() {

        Hashtable<String, Object> addlData = new Hashtable<String, Object>();

        if(ObronexUserConfig.getDeviceSerial() != null) {
            //add the bluetooth device name and  channel (hardcoded)
            addlData.put("communicationDeviceId", ObronexUserConfig.getDeviceSerial());
            addlData.put("preferredCommunication", EzeConstants.CommunicationChannel.BT);
        }

        return addlData;
    }

    /**
     * Copies each entry of options.addlData into a Hashtable, then adds the configured device
     * serial and BT channel when a serial exists.
     */
    public static Hashtable<String, Object> getAddlData(JSONObject postTxnData) {

        Hashtable<String, Object> addlData = new Hashtable<String, Object>();

        try
        {
            if(postTxnData.has("options") ){
                JSONObject jsonObjectOptions =  new JSONObject( postTxnData.get("options").toString() );

                if(jsonObjectOptions.has("addlData") ){

                    JSONObject jsonObjectAddlData = new JSONObject( jsonObjectOptions.get("addlData").toString() );

                    // JSONObject.get never yields a Java null, so the Hashtable puts, which reject
                    // null values, receive a value for every key.
                    Iterator<String> key = jsonObjectAddlData.keys();    //loop for app specific data

                    while(key.hasNext()) {
                        String appDataKey = key.next();
                        addlData.put(appDataKey, jsonObjectAddlData.get(appDataKey) );
                    }
                }
            }

            // Placed after the copy loop, so these two entries replace any same-named keys from
            // addlData. An exception earlier in the try skips them as well.
            if(ObronexUserConfig.getDeviceSerial() != null) {
                //add the bluetooth device name and  channel (hardcoded)
                addlData.put("communicationDeviceId", ObronexUserConfig.getDeviceSerial());
                addlData.put("preferredCommunication", EzeConstants.CommunicationChannel.BT);
            }

        }catch ( Exception e) { }

        return addlData;
    }
    /**
     * Adds options.productDetails.brand, SKUCode and serial to the table passed in, as
     * productBrand, productSKUCode and productSerial. The same table is returned, and each key is
     * added only when present.
     */
    public static Hashtable<String, Object> addProductDetails(JSONObject postTxnData, Hashtable<String, Object> addlData) {
        try {
            if (postTxnData.has("options")) {
                JSONObject jsonObjectOptions = new JSONObject(postTxnData.get("options").toString());

                if (jsonObjectOptions.has("productDetails")) {
                    // Unlike the other readers, productDetails must be a nested object rather than
                    // a string holding one, or getJSONObject throws and the catch returns the
                    // table as filled so far.
                    JSONObject productDetails=jsonObjectOptions.getJSONObject("productDetails");

                    if(productDetails.has("brand"))
                        addlData.put("productBrand",productDetails.getString("brand"));
                    if(productDetails.has("SKUCode"))
                        addlData.put("productSKUCode",productDetails.getString("SKUCode"));
                    if(productDetails.has("serial"))
                        addlData.put("productSerial",productDetails.getString("serial"));
                }
            }
        }catch (Exception e){}
        return addlData;
    }

    /**
     * Builds app-specific data from options: accountLabel from payToAccount, then every entry of
     * options.appData.
     */
    public static Hashtable<String, Object> getAppData(JSONObject postTxnReq) {

        Hashtable<String, Object> appData = new Hashtable<String, Object>();

        try
        {
            if(postTxnReq.has("options") ){

                JSONObject jsonObjectOptions =  new JSONObject( postTxnReq.get("options").toString() );

                // accountLabel is added only for a non-empty payToAccount, the same value
                // getPayToAccAppKey uses as the app key.
                if (jsonObjectOptions.has("payToAccount")) {
                    // accountLabel
                    String accountLabel = jsonObjectOptions.get("payToAccount").toString();
                    if(!"".equals(accountLabel))
                        appData.put("accountLabel", accountLabel);
                }

                // The appData entries are copied after accountLabel, so an appData key named
                // "accountLabel" replaces the one set above.
                if( jsonObjectOptions.has("appData") ) {

                    JSONObject jsonObjectAppData = new JSONObject( jsonObjectOptions.get("appData").toString() );

                    Iterator<String> key = jsonObjectAppData.keys();    //loop for app specific data

                    while(key.hasNext()) {
                        String appDataKey = key.next();
                        appData.put(appDataKey, jsonObjectAppData.get(appDataKey) );
                    }
                }
            }

        }catch ( Exception e) { }

        return appData;
    }
    /**
     *
     *  This method checks if the last txn status is AUTHORIZED
     *
     * @param data
     * @return boolean
     */

    public static boolean isTransactionAuthorized( Intent data){

        // Returns true only for a response whose txnId is non-empty and whose status equals
        // AUTHORIZED ignoring case. {"txnId":"T1","status":"authorized"} gives true, while the
        // same response with an empty txnId gives false.
        String status = "";

        if(null == data){
            return false;
        }

        try
        {
            // When the Intent has no "responseData" extra, parsing fails on the next step and the
            // catch returns false.
            String txnStatus = data.getStringExtra("responseData");

            String transactionId = "";

            JSONObject jsObject = new JSONObject(txnStatus);

            if( jsObject.has("txnId") ){
                transactionId = jsObject.get("txnId").toString();
            }

            if( jsObject.has("status") ){
                status = jsObject.get("status").toString();
            }

            // Both the txnId and the status default to "", so a response missing either key falls
            // to false.
            if( !"".equals(transactionId) && transactionId != null && "AUTHORIZED".equalsIgnoreCase(status) ) {
                return true;
            }
            else {
                return false;
            }

        }
        catch(Exception pException){

            return false;

        }
    }

}
