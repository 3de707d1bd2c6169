package com.obronex.sdk;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.Hashtable;

import org.json.JSONArray;

/**
 * Operations a host application can request from the Obronex service application.
 */
public interface ObronexPayApi {


    /**
     * Get the Obronex service application installed in the device
     *
     * @param activity
     *            guest app activity
     * @param packageName
     *            name of the package invoking the api
     * @param customPackageName
     *            custom package name of the service application
     * @return true if the application is installed and has been found
     */
    boolean getObronexServiceApplication(Activity activity, String packageName, String customPackageName);

    /**
     * @param activity {@link Activity} of host application
     * @param operationId an unique {@link Integer} number used by caller to perform the operation
     * @param packageName name of host application using the API
     */
    void startLoginRequest(Activity activity, int operationId, String packageName,
                           String username,
                           String password);

    /**
     * @param activity {@link Activity} of host application
     * @param operationId an unique {@link Integer} number used by caller to perform the operation
     * @param packageName name of host application using the API
     */
    void startChangePasswordRequest(Activity activity, int operationId, String packageName,
                                    String existingPassword,
                                    String newPassword);

    /**
     * @param activity {@link Activity} of host application
     * @param operationId an unique {@link Integer} number used by caller to perform the operation
     * @param packageName name of host application using the API
     */
    void startCallBackRequestRequest(Activity activity, int operationId, String packageName,
                                     String phoneNumber,
                                     String returnUrl,
                                     String mappingId,
                                     String failureReturnUrl,
                                     JSONArray mappingIdMap);

    /**
     * This api is used to get the information about card to the calling app . Please note that
     * all the information regarding the card holder cannot be retrived if you are not using hybrid cards.
     * Please note that following this you have to start initiate the payment.
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     */
    void getCardInfo(Activity activity, int operationId, String packageName);

    /**
     * Start a Normal EMI transaction
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed
     * @param externalRefNumber   externalRefNumber of client
     * @param storeCode           store code to be used
     * @param customerCode        code to indentify customer
     * @param additionalParams    additional params needed for EMI processing
     * @param customerVas         Hashtable for vas amount
     */
    void startNormalEMITransaction(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames);

    /**
     * Start a Brand EMI transaction
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed
     * @param externalRefNumber   externalRefNumber of client
     * @param storeCode           store code to be used
     * @param customerCode        code to indentify customer
     * @param additionalParams    additional params needed for EMI processing
     * @param customerVas         Hashtable for vas amount
     */
    void startBrandEMITransaction(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames);


    /**
     * Return the latest login response that was received.
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     */
    void getLoginResponse(Activity activity, int operationId, String packageName);

    /**
     * Log out from current user session
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     */
    void logout(Activity activity, int operationId, String packageName);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed
     * @param externalRefNumber   externalRefNumber of client
     * @param customerMobileNo    customer mobile number
     * @param additionalParams    additional params needed for wallet processing
     */
    void startWalletPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed
     * @param externalRefNumber   externalRefNumber of client
     * @param customerMobileNo    customer mobile number
     * @param additionalParams    additional params needed for wallet processing
     */
    void startWalletPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed
     * @param externalRefNumber   externalRefNumber of client
     * @param customerMobileNo    customer mobile number
     * @param additionalParams    additional params needed for wallet processing
     */
    void startWalletPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames,
            double tip,
            String mode);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed
     * @param externalRefNumber   externalRefNumber of client
     * @param customerMobileNo    customer mobile number
     */
    void startWalletPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String customerMobileNo,
            String[] txnTags);

    /**
     * Start a card payment
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param amount
     *            amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber
     *            external ref no for the request
     * @param additionalParams
     *            additional param hashtable
     */
    void startCardPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            double gratuityAmount,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            Hashtable<String, Object> additionalParams);

    /**
     * Start a card payment
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   externalRefNumber of client
     * @param additionalParams    additional param hashtable
     */
    void startCardPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            double gratuityAmount,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            Hashtable<String, Object> additionalParams);

    /**
     * Start a card payment
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param amount
     *            amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber
     *            external ref no for the request
     * @param additionalParams
     *            additional param hashtable
     */
    void startCardPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            double tip,
            String externalRefNumber,
            double gratuityAmount,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            Hashtable<String, Object> additionalParams);

    /**
     * Start a card payment
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   externalRefNumber of client
     * @param additionalParams    additional param hashtable
     * @param customerVas         Hashtable for vas amount
     * @param txnTags             txn tags to be sent with the request
     */
    void startCardPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            double tip,
            String externalRefNumber,
            double gratuityAmount,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags);

    /**
     * Start a card payment
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   externalRefNumber of client
     * @param additionalParams    additional param hashtable
     * @param customerVas         Hashtable for vas amount
     * @param txnTags             txn tags to be sent with the request
     * @param txnTagNames         txn tag Names to be sent with the
     */
    void startCardPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            double tip,
            String externalRefNumber,
            double gratuityAmount,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames);

    /**
     * Start a card payment
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   externalRefNumber of client
     * @param additionalParams    additional param hashtable
     * @param customerVas         Hashtable for vas amount
     * @param txnTags             txn tags to be sent with the request
     * @param txnTagNames         txn tag Names to be sent with the
     * @param tip0                amount tip in transaction
     * @param mode                mode
     */
    void startCardPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            double tip,
            String externalRefNumber,
            double gratuityAmount,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames,
            double tip0,
            String mode);

    /**
     * Start card and cash.
     *
     * @param activity          the activity
     * @param operationId       the operation id
     * @param packageName       the package name
     * @param amount            the amount
     * @param gratuityAmount    the gratuity amount
     * @param externalRefNumber the external ref number
     * @param cashAmount        the cash amount
     * @param storeCode         the store code
     * @param customerCode      the customer code
     * @param additionalParams  the additional params
     * @param customerVas       the customer vas
     */
    void startCardPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            double gratuityAmount,
            String externalRefNumber,
            double cashAmount,
            String storeCode,
            String customerCode,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas);

    /**
     * Start a card payment
     *
     * @param activity          the activity
     * @param operationId       the operation id
     * @param packageName       the package name
     * @param amount            the amount
     * @param externalRefNumber the external ref number
     * @param gratuityAmount    the gratuity amount
     * @param customerMobileNo  the customer mobile no
     * @param additionalParams  the additional params
     */
    void startCardPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            double gratuityAmount,
            String customerMobileNo,
            Hashtable<String, Object> additionalParams);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction in rs. and paise
     * @param externalRefNumber   externalRefNumber of client
     * @param customerMobileNo    customer mobile number
     * @param additionalParams    additional params needed for payment
     */
    void startPayment(Activity activity,
                      int operationId,
                      String packageName,
                      double amount,
                      String externalRefNumber,
                      String storeCode,
                      String customerCode,
                      String billNumber,
                      String customerMobileNo,
                      String salesPersonMobileNo,
                      String salesPersonName,
                      String clientSuppliedTxnId,
                      String remarks,
                      String schemeType,
                      String upiAddress,
                      String customerEmailId,
                      Double tip,
                      Double cashAmount,
                      Double chequeAmount,
                      Double customerVasAmount,
                      String chequeNumber,
                      Double chequeDate,
                      Double gratuityAmount,
                      Hashtable<String, Object> additionalParams,
                      Hashtable<String, Object> customerVas,
                      String[] txnTags,
                      String[] txnTagNames,
                      double tip0,
                      String mode,
                      String storeLabel,
                      String posId,
                      String posReferenceId,
                      Double returnAmount);

    /**
     * Start cash payment
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   external ref no for the request
     * @param returnUrl           return url for redirection case
     */
    void startCashPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            double gratuity,
            String returnUrl,
            String returnedTxnId);

    /**
     * Start cash payment
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   external ref no for the request
     * @param additionalParams    additional params needed for payment
     * @param customerVas         Hashtable for vas amount
     */
    void startCashPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames);

    /**
     * Start cash payment
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   external ref no for the request
     * @param additionalParams    additional params needed for payment
     * @param customerVas         Hashtable for vas amount
     * @param tip0                amount tip
     * @param mode                mode
     */
    void startCashPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames,
            double tip0,
            String mode);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   externalRefNumber of client
     * @param additionalParams    additional params needed for cheque processing
     */
    void startChequePayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            String chequeNumber,
            String upiAddress,
            String chequeDate,
            String accountNo,
            String pdcId,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   externalRefNumber of client
     * @param additionalParams    additional params needed for cheque processing
     */
    void startChequePayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            String chequeNumber,
            String upiAddress,
            String chequeDate,
            String accountNo,
            String pdcId,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames,
            double tip,
            String mode);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction in rs. and paise
     * @param externalRefNumber   externalRefNumber of client
     * @param customerMobileNo    customer mobile number
     * @param additionalParams    additional params needed for UPI processing
     */
    void startUPIPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            String upiAddress,
            String customerEmailId,
            Double tip,
            Double cashAmount,
            Double chequeAmount,
            Double customerVasAmount,
            String chequeNumber,
            Double chequeDate,
            Double gratuityAmount,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction in rs. and paise
     * @param externalRefNumber   externalRefNumber of client
     * @param customerMobileNo    customer mobile number
     * @param additionalParams    additional params needed for UPI processing
     */
    void startUPIPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            String upiAddress,
            String customerEmailId,
            Double tip,
            Double cashAmount,
            Double chequeAmount,
            Double customerVasAmount,
            String chequeNumber,
            Double chequeDate,
            Double gratuityAmount,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames,
            double tip0,
            String mode);

    /**
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param amount
     *            amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber
     *            external ref no for the request
     */
    void startPreAuth(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String schemeType,
            String remarks,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            Hashtable<String, Object> customerVas);

    /**
     * A transaction which is initiated using pre authorize need to be confirmed  with
     * ta transaction id at later point of time.
     * The purpose of separating the transaction in two phase -> Pre authorize and Confirm Pre authorize
     * is to allow user to reserve some balance so that it's transaction of smaller denomination could be
     * completed without user intervention.
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param amount
     *            amount of transaction to be confirmed in Rs with decimal values as paise
     * @param externalRefNumber
     *            external ref no for the request
     */
    void confirmPreAuth(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber);

    /**
     * When a user initiate a pre authorize he redeem some amount and mark it for
     * reservation.
     * But if he do not confirm then reserved amount in his account are kept blocked.
     * This block his balance and result in falsely showing account with minimum balance.
     * To unreserve any reserved amount without actually using it they can use this api
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param amount
     *            amount of transaction to be confirmed in Rs with decimal values as paise
     * @param externalRefNumber
     *            external ref no for the request
     */
    void releasePreAuth(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param externalRefNumber   external ref no for the request
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param customerMobileNo    customer mobile no
     */
    void startCNPPayment(
            Activity activity,
            int operationId,
            String packageName,
            String externalRefNumber,
            double amount,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param externalRefNumber   external ref no for the request
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param customerMobileNo    customer mobile no
     */
    void startCNPPayment(
            Activity activity,
            int operationId,
            String packageName,
            String externalRefNumber,
            double amount,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            double tip,
            String mode);

    /**
     * Start Remote Payment with both cheque and upi address
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   external ref no for the request
     * @param customerMobileNo    customer mobile no
     */
    void startRemotePayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            String upiAddress,
            Double tip,
            Double cashAmount,
            Double chequeAmount,
            Double customerVasAmount,
            String chequeNumber,
            Double chequeDate,
            Double gratuityAmount,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames);

    /**
     * Start Remote Payment with both cheque and upi address
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              amount of transaction to be performed in Rs with decimals as paise
     * @param externalRefNumber   external ref no for the request
     * @param customerMobileNo    customer mobile no
     */
    void startRemotePayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            String upiAddress,
            Double tip,
            Double cashAmount,
            Double chequeAmount,
            Double customerVasAmount,
            String chequeNumber,
            Double chequeDate,
            Double gratuityAmount,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames,
            double tip0,
            String mode);

    /**
     * Get Balance for wallet
     *
     * @param activity                  {@link Activity} of host application
     * @param operationId               an unique {@link Integer} number used by caller to perform the operation
     * @param packageName               name of host application using the API
     */
    void requestBalance(Activity activity, int operationId, String packageName);

    /**
     * API to update balance in wallet
     *
     * @param activity                  {@link Activity} of host application
     * @param operationId               an unique {@link Integer} number used by caller to perform the operation
     * @param packageName               name of host application using the API
     */
    void updateBalance(Activity activity, int operationId, String packageName);

    /**
     * API to load balance in wallet
     *
     * @param activity                  {@link Activity} of host application
     * @param operationId               an unique {@link Integer} number used by caller to perform the operation
     * @param packageName               name of host application using the API
     * @param amount                    amount of transaction to be performed in Rs with decimals as paise
     */
    void loadBalance(Activity activity, int operationId, String packageName, double amount);

    /**
     * @param activity                  {@link Activity} of host application
     * @param operationId               an unique {@link Integer} number used by caller to perform the operation
     * @param packageName               name of host application using the API
     * @param originalPaymentId         payment ID of prevoius transaction which is to be voided
     */
    void startVoidTransaction(Activity activity, int operationId, String packageName, String originalPaymentId);

    /**
     * @param activity             {@link Activity} of host application
     * @param operationId          {@link Integer} number used by caller to perform the operation
     * @param packageName          name of host application using the API
     * @param originalPaymentId    payment ID of prevoius transaction which is the reference for refund
     * @param refundAmount         amount being refunded
     * @param externalRefNumber    external ref no for the request
     */


    void refundTransaction(
            Activity activity,
            int operationId,
            String packageName,
            String originalPaymentId,
            double refundAmount,
            double gratuity,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            Hashtable<String, Object> customerVas,
            Hashtable<String, Object> additionalParams,
            String[] txnTags,
            String[] txnTagNames);

    /**
     * Get Card Info
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param additionalParams
     *            additional params needed for payment
     */
    void getCardInfo(
            Activity activity,
            int operationId,
            String packageName,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags);

    /**
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     */
    @SuppressWarnings("WeakerAccess")
    void initializeDevice(Activity activity, int operationId, String packageName);

    /**
     * Initialise device
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     */
    @SuppressWarnings("WeakerAccess")
    void initializeDevice(Activity activity, int operationId, String packageName, Hashtable<String, Object> transactionTimeout);

    /**
     * register device
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     */
    void registerDongle(Activity activity, int operationId, String packageName);

    /**
     * Get information about the payment device
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param additionalParams    additional params for the request
     */
    void getDeviceInfo(Activity activity, int operationId, String packageName, String additionalParams);

    /**
     * The update setting operation allows user to update the settings like printer,bluetooth and payment device . These setting are device specific for example for a phone with built-in printer we need to set the built in printer(not to be confused with bluetooth printer) before making any card payment.
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     */
    @SuppressWarnings("WeakerAccess")
    void updateSetting(Activity activity, int operationId, String packageName, String param);

    /**
     * Checks weather their are any incomplete transactions.Depending on whether there are any incomplete transactions or not - the result will contain the details of the last incomplete transaction - if any.  - If there are no complete transactions then a response received will contain the result as SUCCESS but transaction will be empty. - If there are any incomplete transactions the result will be as PARTIAL. The response that is supplied will contain all the details of the transaction.
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     */
    @SuppressWarnings("WeakerAccess")
    void checkForIncompleteTransaction(Activity activity, int operationId, String packageName);
    /**
     * Checks weather their are any incomplete transactions.Depending on whether there are any incomplete transactions or not - the result will contain the details of the last incomplete transaction - if any.  - If there are no complete transactions then a response received will contain the result as SUCCESS but transaction will be empty. - If there are any incomplete transactions the result will be as PARTIAL. The response that is supplied will contain all the details of the transaction.
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     */
    @SuppressWarnings("WeakerAccess")
    void checkForIncompleteTransaction(Activity activity, int operationId, String packageName, Hashtable<String, Object> additionalParams);

    /**
     * Allows user to fetch old transaction history.
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param fetchExternalPaymentDetails
     *            pass "true" if you want to fetch the payment record initiated from another application
     */
    void getTransactionHistory(Activity activity, int operationId, String packageName, boolean fetchExternalPaymentDetails);

    /**
     * Allows user to fetch old transaction history. If mode is not specified all records are returned.The mode can be specified as CARD/WALLET/MULTIPLE to get only a particular type of transaction records.
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param searchDate
     *            search date (dd/mm/yyyy)
     * @param mode
     *            transaction type eg. card/wallet/emi
     * @param storeId
     *            storeId which was supplied while setting the fields in login
     * @param fetchExternalPaymentDetails
     *            pass "true" if you want to fetch the payment record initiated from another application
     */
    void getTransactionHistory(Activity activity, int operationId, String packageName, String searchDate, String mode, String storeId, boolean fetchExternalPaymentDetails);

    /**
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     */
    void displayTransactionHistoryList(Activity activity, int operationId, String packageName);

    /**
     * The getTransactionDetails method is used to get the details of a particular transaction. You need to supply the obronex transaction id of the particular transaction you want to get the details of. Basically through this getTransactionDetails call we can display the actual document that is printed on the printer. This is really useful when we want to give the user a document to take away. To get the document just set the transactionDoc parameter to true.
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param paymentID           transaction id
     * @param getTransactionDoc   true to get the printable document as well
     */
    void getTransactionDetail(Activity activity, int operationId, String packageName, String paymentID, boolean getTransactionDoc);

    /**
     * Get the transaction detail for multiple transaction
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param paymentIds
     *            obronex transaction id s
     * @param getTransactionDoc
     *            true to get the printable document as well
     */
    void getTransactionDetail(Activity activity, int operationId, String packageName, String[] paymentIds, boolean getTransactionDoc);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param transactionId       obronex transaction id
     */
    void printReceipt(Activity activity, int operationId, String packageName, String transactionId);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param paymentId           obronex transaction id
     * @param signatureBitmap     pass the bitmap of signature
     * @param imageType           compression format of the signature image
     */
    void attachSignature(Activity activity,
                         int operationId,
                         String packageName,
                         String paymentId,
                         Bitmap signatureBitmap,
                         Bitmap.CompressFormat imageType);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param paymentId           obronex transaction id
     * @param signatureName       signatureName can be any string
     * @param signatureBitmap     pass the bitmap of signature
     * @param imageType           compression format of the signature image
     */
    void attachSignature(Activity activity,
                         int operationId,
                         String packageName,
                         String paymentId, String signatureName,
                         Bitmap signatureBitmap,
                         Bitmap.CompressFormat imageType);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param attachSignatureData signature data to attach
     */
    void attachSignature(Activity activity, int operationId, String packageName, String attachSignatureData);

    /**
     * The updateTransaction method allows to attach a string to a transaction with the help of a primary key.
     * This is a very handy tool which is used where we can supply our own unique key to the transaction.
     * This key values pair is extremely useful when the client want to use their own unique key to match the transaction.
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param transactionId       obronex transaction id
     * @param primaryKey          a unique primary key to attach to the transaction
     * @param updateValue         a string to attach to the transaction
     */
    void updateTransaction(Activity activity,
                           int operationId,
                           String packageName,
                           String transactionId,
                           String primaryKey,
                           String updateValue);

    /**
     * This api is used to display the current application version numbers, check
     * for updates and get the updates on click of a button.
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param additionalParams    additional params needed for payment
     */
    void checkForUpdate(Activity activity, int operationId, String packageName, String additionalParams);

    /**
     * Subscribe to topics for notification
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param topics
     *            topics that you wish to subscribe
     */
    void subscribeToTopics(Activity activity, int operationId, String packageName, String[] topics);

    /**
     * UnSubscribe to topics for notification
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param topics
     *            topics that you wish to unsubscribe
     */
    void unSubscribeToTopics(Activity activity, int operationId, String packageName, String[] topics);

    /**
     * Print a bitmap on the default printer.
     *
     * @param activity
     *            {@link Activity} of host application
     * @param operationId
     *            an unique {@link Integer} number used by caller to perform the operation
     * @param packageName
     *            name of host application using the API
     * @param image
     *            the bitmap to be printed
     * @param imageType
     *            compression format of the image
     */
    public void printBitmap(Activity activity, int operationId, String packageName, Bitmap image, Bitmap.CompressFormat imageType);

    /**
     * The invokeInstallApk operation allows to install an apk on your device.
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param apkLocation         entire path of apk
     */
    void invokeInstallApk(Activity activity, int operationId, String packageName, String apkLocation);

    /**
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param notificationId      Id of the notification
     * @param payload             payload of the notification
     */
    void acknowledgeToNotification(Activity activity, int operationId, String packageName, String notificationId, String payload);

    /**
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              Amount which we have to authorize
     */
    void startQRCodeBasedPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames);

    /**
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param amount              Amount which we have to authorize
     * @param tip                 amount tip
     * @param mode                mode
     */
    void startQRCodeBasedPayment(
            Activity activity,
            int operationId,
            String packageName,
            double amount,
            String externalRefNumber,
            String storeCode,
            String customerCode,
            String billNumber,
            String customerMobileNo,
            String salesPersonMobileNo,
            String salesPersonName,
            String clientSuppliedTxnId,
            String remarks,
            String schemeType,
            Hashtable<String, Object> additionalParams,
            Hashtable<String, Object> customerVas,
            String[] txnTags,
            String[] txnTagNames,
            double tip,
            String mode
    );

    /**
     * Method to terminate the transaction going on.
     *
     * @param activity            {@link Activity} of host application
     * @param operationId         an unique {@link Integer} number used by caller to perform the operation
     * @param packageName         name of host application using the API
     * @param params              params needed to stop the payment
     */
    void stopPayment(Activity activity, int operationId, String packageName, String[] params);
}
