/*
 * Stores and loads trip data in a Room database: trips, trip workflows, stops, orders, POD records
 * and offline locations. Nested objects and lists go through TripConverter and UserConverter as
 * strings on the way in and are parsed back on the way out, while booleans travel as 1, 0 or NULL.
 * Every write runs inside a transaction: blocking methods run on the caller's thread, suspending
 * ones are handed to CoroutinesRoom.execute, and the composite saves run TripDao.DefaultImpls code
 * inside one withTransaction block. Relation reads first gather parent keys, then query the child
 * tables in batches with IN clauses, and then assemble TripDetail and StopDetail objects from the
 * filled maps.
 */
package com.mellefen.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mellefen.db.converter.TripConverter;
import com.mellefen.db.converter.UserConverter;
import com.mellefen.model.trips.Assets;
import com.mellefen.model.trips.CostComponentModel;
import com.mellefen.model.trips.CustomerModel;
import com.mellefen.model.trips.HubModel;
import com.mellefen.model.trips.OfflineLocation;
import com.mellefen.model.trips.TripDetail;
import com.mellefen.model.trips.TripModel;
import com.mellefen.model.trips.TripResponse;
import com.mellefen.model.trips.address.ShippingAddressModel;
import com.mellefen.model.trips.orders.Labour;
import com.mellefen.model.trips.orders.OrderModel;
import com.mellefen.model.trips.orders.PODModel;
import com.mellefen.model.trips.orders.SkuModel;
import com.mellefen.model.trips.stops.ReOrderResponse;
import com.mellefen.model.trips.stops.StopDetail;
import com.mellefen.model.trips.stops.StopModel;
import com.mellefen.model.trips.workflow.ScreenModel;
import com.mellefen.model.trips.workflow.TripWorkFlow;
import com.mellefen.model.user.SupportPhoneNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONObject;

/**
 * Keeps one adapter or shared statement per kind of write, and creates every one of them in the
 * constructor. Each SQL string is therefore supplied once per DAO instance and reused by every
 * call that needs it.
 */
public final class TripDao_Impl implements TripDao {
    /**
     * All adapters, shared statements, queries and transactions in this class go through this one
     * database. It is final, so a DAO instance is tied to the database it was built with.
     */
    private final RoomDatabase __db;

    /**
     * Upserts whole trip rows for insert. Because the SQL says INSERT OR REPLACE, a row whose key
     * clashes with an existing one replaces that row instead of making the insert fail.
     */
    private final EntityInsertionAdapter<TripModel> __insertionAdapterOfTripModel;

    /**
     * Writes trip_workflows rows for insertTripWorkflows. A clashing key replaces the stored row,
     * so saving the same workflow list twice leaves one copy of each row.
     */
    private final EntityInsertionAdapter<TripWorkFlow> __insertionAdapterOfTripWorkFlow;

    /**
     * Used by saveStops. Replace-on-conflict means re-saving a stop with an existing id overwrites
     * every column, including columns the new object leaves null.
     */
    private final EntityInsertionAdapter<StopModel> __insertionAdapterOfStopModel;

    /**
     * Used by saveOrder to write all 35 order columns at once, replacing any row that clashes on a
     * key.
     */
    private final EntityInsertionAdapter<OrderModel> __insertionAdapterOfOrderModel;

    /**
     * Used by savePOD. The POD key is a string id, so re-saving a record with the same id replaces
     * the stored record.
     */
    private final EntityInsertionAdapter<PODModel> __insertionAdapterOfPODModel;

    /**
     * Used by saveOffline and saveOfflineLocation, which both return the row id from
     * insertAndReturnId rather than discarding it.
     */
    private final EntityInsertionAdapter<OfflineLocation> __insertionAdapterOfOfflineLocation;

    /**
     * Rewrites a whole trip row matched by its id. Used only by updateTrip.
     */
    private final EntityDeletionOrUpdateAdapter<TripModel> __updateAdapterOfTripModel;

    /**
     * Rewrites a whole stop row matched by its id. Used only by updateStop.
     */
    private final EntityDeletionOrUpdateAdapter<StopModel> __updateAdapterOfStopModel;

    /**
     * Rewrites a whole order row matched by the `_id` column, not by `id`. Used only by
     * updateOrder.
     */
    private final EntityDeletionOrUpdateAdapter<OrderModel> __updateAdapterOfOrderModel;

    /**
     * Empties the trips table. Shared statements like this one are acquired before use and
     * released in a finally block, so the compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTrips;

    /**
     * Sets is_fake_attempt and status on one stop. The three placeholders are bound in the order
     * fake flag, status, stop id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStopStatus;

    /**
     * Sets an order's status, matching on both the order id and its stopId.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStopOrderStatus;

    /**
     * Sets payment mode and payment status for orders matching a given id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePaymentStatus;

    /**
     * Writes a raw upload_status string for one POD record.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePODStatus;

    /**
     * Deletes a single POD record by its string id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePodById;

    /**
     * Deletes every POD record carrying a given order number.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePodByOrderNumber;

    /**
     * Empties pod_details.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearPod;

    /**
     * Empties offline_locations. Both the suspending and the blocking delete methods use this same
     * statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSuspendOfflineLocations;

    /**
     * One converter instance shared by every bind and every row read in this DAO. It turns lists
     * and nested models into column strings and parses them back.
     */
    private final TripConverter __tripConverter = new TripConverter();

    /**
     * Used only for the support_phone_number column of trips, in both directions.
     */
    private final UserConverter __userConverter = new UserConverter();

    /**
     * Builds every adapter and shared statement. Nothing is read or written here: each anonymous
     * class only supplies its SQL and, for adapters, how an entity's fields map onto the
     * placeholders.
     */
    public TripDao_Impl(RoomDatabase __db) {
        // Assigned first because every anonymous adapter and statement below is constructed with
        // this same database.
        this.__db = __db;
        // Binds a TripModel onto the 15 placeholders of the upsert. Placeholder indexes must stay
        // in step with the column order of the SQL string.
        this.__insertionAdapterOfTripModel = new EntityInsertionAdapter<TripModel>(__db) {
            @Override
            protected String createQuery() {
                // Lists 15 columns and 15 placeholders. Adding a column means adding a placeholder
                // here and a bind at the matching index below.
                return "INSERT OR REPLACE INTO `trips` (`id`,`trip_number`,`trip_workflow_id`,`scheduled_at`,`started_at`,`loaded_at`,`status`,`customers`,`pickup_hub`,`trip_extra_charge_limit`,`pickup_order_ref_num`,`rto_order_ref_num`,`support_phone_number`,`trip_plan_polylines`,`is_trip_optimized`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TripModel value) {
                // The id, trip number and workflow id are bound without null checks, so their
                // getters are relied on to return values. Each later column becomes NULL whenever
                // its getter or converter yields null.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getTripNumber());
                stmt.bindLong(3, value.getTripWorkFlowId());
                // Timestamps are stored as the strings the model holds; nothing here parses or
                // normalises them.
                if (value.getScheduledAt() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getScheduledAt());
                }
                if (value.getStartedAt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStartedAt());
                }
                if (value.getLoadedAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLoadedAt());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStatus());
                }
                // The customers list becomes a single text column. If the converter returns null,
                // the column is stored as NULL rather than as an empty string.
                final String _tmp = __tripConverter.fromCustomerModels(value.getCustomers());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                // The pickup hub object is flattened to text the same way; getTripModels reads it
                // back with toHubModel.
                final String _tmp_1 = __tripConverter.fromHubModel(value.getPickupHub());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                // The extra charge limit is a nullable Double stored as REAL. For example, 150.0
                // is bound as 150.0, and null is bound as NULL.
                if (value.getTripExtraChargeLimit() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getTripExtraChargeLimit());
                }
                // Pickup reference numbers, return reference numbers and plan polylines all share
                // fromArrayList, and all are read back with fromString.
                final String _tmp_2 = __tripConverter.fromArrayList(value.getPickupOrderRefNum());
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_2);
                }
                final String _tmp_3 = __tripConverter.fromArrayList(value.getRtoOrderRefNum());
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_3);
                }
                // Support phone numbers are the only trip field serialised by UserConverter rather
                // than TripConverter.
                final String _tmp_4 = __userConverter.fromSupportPhoneNumber(value.getSupportPhoneNumber());
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_4);
                }
                final String _tmp_5 = __tripConverter.fromArrayList(value.getTripPlanPolylines());
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_5);
                }
                // Tri-state flag: null becomes NULL, true becomes 1 and false becomes 0. The read
                // side turns NULL back into null and any non-zero value into true.
                final Integer _tmp_6 = value.isTripOptimized() == null ? null : (value.isTripOptimized() ? 1 : 0);
                if (_tmp_6 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_6);
                }
            }
        };
        // Binds a TripWorkFlow onto the 13 placeholders of the trip_workflows upsert.
        this.__insertionAdapterOfTripWorkFlow = new EntityInsertionAdapter<TripWorkFlow>(__db) {
            @Override
            protected String createQuery() {
                // 13 columns; the fetch query for workflows selects them in the same order and
                // reads them by position 0 to 12.
                return "INSERT OR REPLACE INTO `trip_workflows` (`id`,`tripId`,`name`,`screens`,`wms_trip`,`is_reorder`,`can_complete_trip`,`can_cancel_trip`,`can_scan_orders`,`optimise_route`,`end_trip_otp`,`odometer_proof`,`enable_hypertrack`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TripWorkFlow value) {
                // The id and name are bound directly. tripId may be NULL, and a workflow with a
                // NULL tripId is skipped when workflows are attached to trips.
                stmt.bindLong(1, value.getId());
                if (value.getTripId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getTripId());
                }
                stmt.bindString(3, value.getName());
                // The screens list is serialised to text and read back later with toScreenModel.
                final String _tmp = __tripConverter.fromScreenModel(value.getScreens());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // These eight flags are plain booleans stored as 1 or 0 and never as NULL. The
                // workflow fetch reads each one back as getInt != 0.
                final int _tmp_1 = value.getWmsTrip() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                final int _tmp_2 = value.isReorder() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                final int _tmp_3 = value.getCanCompleteTrip() ? 1 : 0;
                stmt.bindLong(7, _tmp_3);
                final int _tmp_4 = value.getCanCancelTrip() ? 1 : 0;
                stmt.bindLong(8, _tmp_4);
                final int _tmp_5 = value.getCanScanOrders() ? 1 : 0;
                stmt.bindLong(9, _tmp_5);
                final int _tmp_6 = value.getOptimiseRoute() ? 1 : 0;
                stmt.bindLong(10, _tmp_6);
                final int _tmp_7 = value.getEndTripOtp() ? 1 : 0;
                stmt.bindLong(11, _tmp_7);
                final int _tmp_8 = value.getOdometerProof() ? 1 : 0;
                stmt.bindLong(12, _tmp_8);
                // Only this last workflow flag is nullable, so it alone can be stored as NULL.
                final Integer _tmp_9 = value.getEnableHyperTrack() == null ? null : (value.getEnableHyperTrack() ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_9);
                }
            }
        };
        // Binds a StopModel onto the 13 placeholders of the stops upsert.
        this.__insertionAdapterOfStopModel = new EntityInsertionAdapter<StopModel>(__db) {
            @Override
            protected String createQuery() {
                // Column order here matches the stop fetch query, which reads stops back by
                // position 0 to 12.
                return "INSERT OR REPLACE INTO `stops` (`id`,`tripId`,`status`,`sequence`,`start_time`,`reach_time`,`shipping_address`,`packages`,`stop_type`,`hub_order_list`,`total_order_lines`,`is_stop_optimized`,`is_fake_attempt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, StopModel value) {
                // The stop id and tripId are bound without null checks. tripId is the key used to
                // group stops under their trip.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTripId());
                if (value.getStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStatus());
                }
                // Sequence is nullable. Nothing in this DAO sorts stops by it.
                if (value.getSequence() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getSequence());
                }
                if (value.getStartTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStartTime());
                }
                if (value.getReachTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getReachTime());
                }
                // The shipping address object is flattened to text and rebuilt with
                // toShippingAddressModel on read.
                final String _tmp = __tripConverter.fromShippingAddressModel(value.getShippingAddress());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                // Packages and hub order lists are string lists stored as single text columns
                // through fromArrayList.
                final String _tmp_1 = __tripConverter.fromArrayList(value.getPackages());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                if (value.getStopType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStopType());
                }
                final String _tmp_2 = __tripConverter.fromArrayList(value.getHubOrderList());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                // The order-line total is a nullable Integer stored as INTEGER or NULL.
                if (value.getTotalOrderLines() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getTotalOrderLines());
                }
                // Both stop flags are tri-state: null becomes NULL, true becomes 1 and false
                // becomes 0.
                final Integer _tmp_3 = value.isStopOptimized() == null ? null : (value.isStopOptimized() ? 1 : 0);
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_3);
                }
                // updateStopStatus later overwrites this column with whatever int it is given, not
                // only 0 or 1.
                final Integer _tmp_4 = value.isFakeAttempt() == null ? null : (value.isFakeAttempt() ? 1 : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_4);
                }
            }
        };
        // Binds an OrderModel onto the 35 placeholders of the orders upsert.
        this.__insertionAdapterOfOrderModel = new EntityInsertionAdapter<OrderModel>(__db) {
            @Override
            protected String createQuery() {
                // The table has both `_id` and `id`. The update adapter matches on `_id`, while
                // the status and payment statements match on `id`.
                return "INSERT OR REPLACE INTO `orders` (`_id`,`id`,`stopId`,`tripId`,`order_workflow_id`,`shipping_address`,`pickup_address`,`num_of_stops`,`number`,`reference_number`,`order_type`,`status`,`pickup_datetime`,`expected_delivery_time`,`cash_on_delivery`,`shipping_charges`,`cost_components`,`payment_mode`,`payment_status`,`items`,`customer`,`customer_contract`,`labour`,`total_amount`,`is_pod_required`,`is_otp_required`,`otp`,`assets`,`is_items_verified`,`is_assets_captured`,`call_masking`,`delivery_instructions`,`order_lines`,`cash_collected`,`is_return_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, OrderModel value) {
                // `_id` may be bound as NULL here. The update adapter uses this same column in its
                // WHERE clause.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                // The `id` column is always bound. updatePaymentStatus and updateStopOrderStatus
                // find orders by this value.
                stmt.bindLong(2, value.getId());
                // stopId and tripId link an order to its stop and its trip. An order stored with
                // NULL in one of them is never attached on that side by the relation fetches.
                if (value.getStopId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getStopId());
                }
                if (value.getTripId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getTripId());
                }
                if (value.getOrderWorkflowId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getOrderWorkflowId());
                }
                // Shipping and pickup addresses share one converter, and both are rebuilt with
                // toShippingAddressModel.
                final String _tmp = __tripConverter.fromShippingAddressModel(value.getShippingAddress());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1 = __tripConverter.fromShippingAddressModel(value.getPickupAddress());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                if (value.getNumOfStops() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getNumOfStops());
                }
                if (value.getNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNumber());
                }
                if (value.getReferenceNumber() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReferenceNumber());
                }
                if (value.getOrderType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOrderType());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStatus());
                }
                if (value.getPickupDatetime() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPickupDatetime());
                }
                if (value.getExpectedDeliveryTime() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExpectedDeliveryTime());
                }
                // Cash on delivery, shipping charges and total amount are nullable Doubles, stored
                // as REAL or NULL.
                if (value.getCashOnDelivery() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getCashOnDelivery());
                }
                if (value.getShippingCharges() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getShippingCharges());
                }
                // Cost components are stored as text and rebuilt by toCostComponentModel.
                final String _tmp_2 = __tripConverter.fromCostComponentModel(value.getCostComponents());
                if (_tmp_2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_2);
                }
                if (value.getPaymentMode() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPaymentMode());
                }
                if (value.getPaymentStatus() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getPaymentStatus());
                }
                // The items list uses the generic string-list converter, as trip and stop lists
                // do.
                final String _tmp_3 = __tripConverter.fromArrayList(value.getItems());
                if (_tmp_3 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_3);
                }
                // A single customer uses fromCustomerModel. Trips use the plural
                // fromCustomerModels for their customer list.
                final String _tmp_4 = __tripConverter.fromCustomerModel(value.getCustomer());
                if (_tmp_4 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_4);
                }
                if (value.getCustomerContract() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCustomerContract());
                }
                // The labour object is stored as text and rebuilt with toLabour.
                final String _tmp_5 = __tripConverter.fromLabour(value.getLabour());
                if (_tmp_5 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_5);
                }
                if (value.getTotalAmount() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindDouble(24, value.getTotalAmount());
                }
                // The POD-required and OTP-required flags are tri-state, like every nullable
                // Boolean in this class.
                final Integer _tmp_6 = value.isPodRequired() == null ? null : (value.isPodRequired() ? 1 : 0);
                if (_tmp_6 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_6);
                }
                final Integer _tmp_7 = value.isOtpRequired() == null ? null : (value.isOtpRequired() ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_7);
                }
                // The OTP string is stored as given, or as NULL.
                if (value.getOtp() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getOtp());
                }
                // The assets list is stored as text through fromAssets.
                final String _tmp_8 = __tripConverter.fromAssets(value.getAssets());
                if (_tmp_8 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_8);
                }
                // The items-verified, assets-captured and call-masking flags follow the same null,
                // 1, 0 encoding.
                final Integer _tmp_9 = value.isItemsVerified() == null ? null : (value.isItemsVerified() ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp_9);
                }
                final Integer _tmp_10 = value.isAssetsCaptured() == null ? null : (value.isAssetsCaptured() ? 1 : 0);
                if (_tmp_10 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_10);
                }
                final Integer _tmp_11 = value.getCallMasking() == null ? null : (value.getCallMasking() ? 1 : 0);
                if (_tmp_11 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_11);
                }
                if (value.getDeliveryInstructions() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getDeliveryInstructions());
                }
                // Order lines are stored through fromSkuModel and read back with toSkuModel.
                final String _tmp_12 = __tripConverter.fromSkuModel(value.getOrderLines());
                if (_tmp_12 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, _tmp_12);
                }
                // cash_collected is a primitive double, so it is always bound and never NULL. For
                // example, 0.0 is stored when nothing has been collected.
                stmt.bindDouble(34, value.getCashCollected());
                // The return-order flag is tri-state and is the last of the 35 bindings.
                final Integer _tmp_13 = value.isReturnOrder() == null ? null : (value.isReturnOrder() ? 1 : 0);
                if (_tmp_13 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, _tmp_13);
                }
            }
        };
        // Binds a PODModel onto the 11 placeholders of the pod_details upsert.
        this.__insertionAdapterOfPODModel = new EntityInsertionAdapter<PODModel>(__db) {
            @Override
            protected String createQuery() {
                // Column order matches the POD fetch query, which reads by position 0 to 10.
                return "INSERT OR REPLACE INTO `pod_details` (`id`,`tripId`,`orderNumber`,`locDetails`,`podImagePaths`,`imagePath`,`doc_type`,`orderList`,`date_time`,`json_data`,`upload_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PODModel value) {
                // The POD key is a string bound directly. tripId is a primitive long, so it is
                // never NULL, which the POD fetch relies on when it reads the key.
                stmt.bindString(1, value.getId());
                stmt.bindLong(2, value.getTripId());
                if (value.getOrderNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderNumber());
                }
                if (value.getLocDetails() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocDetails());
                }
                // The image path list is stored as text. The single imagePath column below is a
                // separate plain string.
                final String _tmp = __tripConverter.fromArrayList(value.getPodImagePaths());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImagePath());
                }
                if (value.getDocType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDocType());
                }
                // The list of order numbers is stored as text through the same string-list
                // converter.
                final String _tmp_1 = __tripConverter.fromArrayList(value.getOrderList());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                if (value.getDateTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDateTime());
                }
                // The JSONObject payload goes through fromJsonString's counterpart fromJsonObject
                // and is rebuilt as a JSONObject on read.
                final String _tmp_2 = __tripConverter.fromJsonObject(value.getJsonData());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                // The upload status is converted to text here. updatePODStatus writes the same
                // column with a raw string and does not pass through this converter.
                final String _tmp_3 = __tripConverter.fromUploadStatus(value.getUploadStatus());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
            }
        };
        // Binds an OfflineLocation onto five placeholders, with the key wrapped in nullif.
        this.__insertionAdapterOfOfflineLocation = new EntityInsertionAdapter<OfflineLocation>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the key when
                // the column is an integer primary key. Any other id is stored as given and
                // replaces an existing row with that id.
                return "INSERT OR REPLACE INTO `offline_locations` (`id`,`driver_id`,`trip_id`,`way_point`,`created_time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, OfflineLocation value) {
                // All five fields are bound without null checks, so the way point and created time
                // strings must be present.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDriverId());
                stmt.bindLong(3, value.getTripId());
                stmt.bindString(4, value.getWayPoint());
                stmt.bindString(5, value.getCreatedTime());
            }
        };
        // Binds a TripModel for UPDATE OR ABORT: positions 1 to 15 are the new values and position
        // 16 is the key.
        this.__updateAdapterOfTripModel = new EntityDeletionOrUpdateAdapter<TripModel>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception, so
                // the surrounding transaction is never marked successful and rolls back.
                return "UPDATE OR ABORT `trips` SET `id` = ?,`trip_number` = ?,`trip_workflow_id` = ?,`scheduled_at` = ?,`started_at` = ?,`loaded_at` = ?,`status` = ?,`customers` = ?,`pickup_hub` = ?,`trip_extra_charge_limit` = ?,`pickup_order_ref_num` = ?,`rto_order_ref_num` = ?,`support_phone_number` = ?,`trip_plan_polylines` = ?,`is_trip_optimized` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TripModel value) {
                // Bindings 1 to 15 repeat the insert adapter's encoding exactly, so a row written
                // by either path reads back the same way.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getTripNumber());
                stmt.bindLong(3, value.getTripWorkFlowId());
                if (value.getScheduledAt() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getScheduledAt());
                }
                if (value.getStartedAt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStartedAt());
                }
                if (value.getLoadedAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLoadedAt());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStatus());
                }
                final String _tmp = __tripConverter.fromCustomerModels(value.getCustomers());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                final String _tmp_1 = __tripConverter.fromHubModel(value.getPickupHub());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                if (value.getTripExtraChargeLimit() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getTripExtraChargeLimit());
                }
                final String _tmp_2 = __tripConverter.fromArrayList(value.getPickupOrderRefNum());
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_2);
                }
                final String _tmp_3 = __tripConverter.fromArrayList(value.getRtoOrderRefNum());
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_3);
                }
                final String _tmp_4 = __userConverter.fromSupportPhoneNumber(value.getSupportPhoneNumber());
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_4);
                }
                final String _tmp_5 = __tripConverter.fromArrayList(value.getTripPlanPolylines());
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_5);
                }
                final Integer _tmp_6 = value.isTripOptimized() == null ? null : (value.isTripOptimized() ? 1 : 0);
                if (_tmp_6 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_6);
                }
                // The 16th placeholder is the WHERE key. Because `id` is also set to the same
                // value, the key never changes through this update.
                stmt.bindLong(16, value.getId());
            }
        };
        // Binds a StopModel for the update: 13 new values, then the id again as the WHERE key.
        this.__updateAdapterOfStopModel = new EntityDeletionOrUpdateAdapter<StopModel>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `stops` SET `id` = ?,`tripId` = ?,`status` = ?,`sequence` = ?,`start_time` = ?,`reach_time` = ?,`shipping_address` = ?,`packages` = ?,`stop_type` = ?,`hub_order_list` = ?,`total_order_lines` = ?,`is_stop_optimized` = ?,`is_fake_attempt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, StopModel value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTripId());
                if (value.getStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStatus());
                }
                if (value.getSequence() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getSequence());
                }
                if (value.getStartTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStartTime());
                }
                if (value.getReachTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getReachTime());
                }
                final String _tmp = __tripConverter.fromShippingAddressModel(value.getShippingAddress());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1 = __tripConverter.fromArrayList(value.getPackages());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                if (value.getStopType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStopType());
                }
                final String _tmp_2 = __tripConverter.fromArrayList(value.getHubOrderList());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                if (value.getTotalOrderLines() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getTotalOrderLines());
                }
                final Integer _tmp_3 = value.isStopOptimized() == null ? null : (value.isStopOptimized() ? 1 : 0);
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_3);
                }
                final Integer _tmp_4 = value.isFakeAttempt() == null ? null : (value.isFakeAttempt() ? 1 : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_4);
                }
                // The 14th placeholder selects the row. A stop whose id is not stored changes
                // nothing and raises nothing.
                stmt.bindLong(14, value.getId());
            }
        };
        // Binds an OrderModel for the update: 35 new values, then `_id` again as the WHERE key.
        this.__updateAdapterOfOrderModel = new EntityDeletionOrUpdateAdapter<OrderModel>(__db) {
            @Override
            protected String createQuery() {
                // The row is matched on `_id`. Orders whose `id` matches but whose `_id` differs
                // are not touched.
                return "UPDATE OR ABORT `orders` SET `_id` = ?,`id` = ?,`stopId` = ?,`tripId` = ?,`order_workflow_id` = ?,`shipping_address` = ?,`pickup_address` = ?,`num_of_stops` = ?,`number` = ?,`reference_number` = ?,`order_type` = ?,`status` = ?,`pickup_datetime` = ?,`expected_delivery_time` = ?,`cash_on_delivery` = ?,`shipping_charges` = ?,`cost_components` = ?,`payment_mode` = ?,`payment_status` = ?,`items` = ?,`customer` = ?,`customer_contract` = ?,`labour` = ?,`total_amount` = ?,`is_pod_required` = ?,`is_otp_required` = ?,`otp` = ?,`assets` = ?,`is_items_verified` = ?,`is_assets_captured` = ?,`call_masking` = ?,`delivery_instructions` = ?,`order_lines` = ?,`cash_collected` = ?,`is_return_order` = ? WHERE `_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, OrderModel value) {
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                stmt.bindLong(2, value.getId());
                if (value.getStopId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getStopId());
                }
                if (value.getTripId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getTripId());
                }
                if (value.getOrderWorkflowId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getOrderWorkflowId());
                }
                final String _tmp = __tripConverter.fromShippingAddressModel(value.getShippingAddress());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1 = __tripConverter.fromShippingAddressModel(value.getPickupAddress());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                if (value.getNumOfStops() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getNumOfStops());
                }
                if (value.getNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNumber());
                }
                if (value.getReferenceNumber() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReferenceNumber());
                }
                if (value.getOrderType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOrderType());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStatus());
                }
                if (value.getPickupDatetime() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPickupDatetime());
                }
                if (value.getExpectedDeliveryTime() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExpectedDeliveryTime());
                }
                if (value.getCashOnDelivery() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getCashOnDelivery());
                }
                if (value.getShippingCharges() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getShippingCharges());
                }
                final String _tmp_2 = __tripConverter.fromCostComponentModel(value.getCostComponents());
                if (_tmp_2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_2);
                }
                if (value.getPaymentMode() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPaymentMode());
                }
                if (value.getPaymentStatus() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getPaymentStatus());
                }
                final String _tmp_3 = __tripConverter.fromArrayList(value.getItems());
                if (_tmp_3 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_3);
                }
                final String _tmp_4 = __tripConverter.fromCustomerModel(value.getCustomer());
                if (_tmp_4 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_4);
                }
                if (value.getCustomerContract() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCustomerContract());
                }
                final String _tmp_5 = __tripConverter.fromLabour(value.getLabour());
                if (_tmp_5 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_5);
                }
                if (value.getTotalAmount() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindDouble(24, value.getTotalAmount());
                }
                final Integer _tmp_6 = value.isPodRequired() == null ? null : (value.isPodRequired() ? 1 : 0);
                if (_tmp_6 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_6);
                }
                final Integer _tmp_7 = value.isOtpRequired() == null ? null : (value.isOtpRequired() ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_7);
                }
                if (value.getOtp() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getOtp());
                }
                final String _tmp_8 = __tripConverter.fromAssets(value.getAssets());
                if (_tmp_8 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_8);
                }
                final Integer _tmp_9 = value.isItemsVerified() == null ? null : (value.isItemsVerified() ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp_9);
                }
                final Integer _tmp_10 = value.isAssetsCaptured() == null ? null : (value.isAssetsCaptured() ? 1 : 0);
                if (_tmp_10 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_10);
                }
                final Integer _tmp_11 = value.getCallMasking() == null ? null : (value.getCallMasking() ? 1 : 0);
                if (_tmp_11 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_11);
                }
                if (value.getDeliveryInstructions() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getDeliveryInstructions());
                }
                final String _tmp_12 = __tripConverter.fromSkuModel(value.getOrderLines());
                if (_tmp_12 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, _tmp_12);
                }
                // As in the insert adapter, cash collected is always written as a number.
                stmt.bindDouble(34, value.getCashCollected());
                final Integer _tmp_13 = value.isReturnOrder() == null ? null : (value.isReturnOrder() ? 1 : 0);
                if (_tmp_13 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, _tmp_13);
                }
                // The 36th placeholder selects the row by `_id`. If `_id` is null, the clause
                // becomes `_id` = NULL, which SQL never treats as true, so no row is updated.
                if (value.get_id() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, value.get_id());
                }
            }
        };
        // Unfiltered delete of every trip row. It names no other table.
        this.__preparedStmtOfDeleteTrips = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM trips";
                return _query;
            }
        };
        // is_fake_attempt comes first, then status, then the stop id in the WHERE clause.
        // updateStopStatus binds in exactly this order.
        this.__preparedStmtOfUpdateStopStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE stops SET is_fake_attempt = ?, status = ? WHERE id = ?";
                return _query;
            }
        };
        // Both the order id and the stop id must match, so the same order id under a different
        // stop is left alone.
        this.__preparedStmtOfUpdateStopOrderStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE orders SET status = ? WHERE id = ? AND stopId = ?";
                return _query;
            }
        };
        // Every order row with this `id` gets the new mode and status; the count returned by
        // updatePaymentStatus shows how many rows that was.
        this.__preparedStmtOfUpdatePaymentStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE orders SET payment_mode = ?, payment_status = ? WHERE id = ?";
                return _query;
            }
        };
        // Matches a POD record by its string id.
        this.__preparedStmtOfUpdatePODStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE pod_details SET upload_status = ? WHERE id = ?";
                return _query;
            }
        };
        // Deletes at most the one POD record with this id, as the id is the record's key.
        this.__preparedStmtOfDeletePodById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM pod_details WHERE id = ?";
                return _query;
            }
        };
        // Deletes every POD record sharing an order number. Rows whose orderNumber is NULL never
        // match `= ?`.
        this.__preparedStmtOfDeletePodByOrderNumber = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM pod_details WHERE orderNumber = ?";
                return _query;
            }
        };
        // Removes all POD records regardless of trip or upload status.
        this.__preparedStmtOfClearPod = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM pod_details";
                return _query;
            }
        };
        // Removes every offline location row. deleteSuspendOfflineLocations and
        // deleteOfflineLocations both use this statement.
        this.__preparedStmtOfDeleteSuspendOfflineLocations = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM offline_locations";
                return _query;
            }
        };
    }

    /**
     * Upserts one trip in its own transaction on the caller's thread.
     */
    @Override
    public void insert(TripModel tripModel) {
        // Room throws here if this blocking method is called on a thread that is running a
        // coroutine-based transaction, which stops the blocking call from competing with that
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Begins the transaction before the write, so the insert either commits in full or not at
        // all.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTripModel.insert(tripModel);
            // Marks success only after the insert returns. If the insert throws, this line is
            // skipped and endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing or rolling back according to whether success
            // was marked.
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction. If any single row fails, none of the list is kept;
     * an empty list commits nothing.
     */
    @Override
    public void insertTripWorkflows(List<TripWorkFlow> tripWorkflows) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTripWorkFlow.insert(tripWorkflows);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Like insertTripWorkflows: all stops are written or none are, and each clashing stop replaces
     * its stored row.
     */
    @Override
    public void saveStops(List<StopModel> stops) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStopModel.insert(stops);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Upserts a single order; the transaction makes the 35-column write atomic.
     */
    @Override
    public void saveOrder(OrderModel order) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOrderModel.insert(order);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Suspending POD upsert; the caller's coroutine suspends until the write finishes.
     */
    @Override
    public Object savePOD(final PODModel podModel, Continuation<? super Unit> $completion) {
        // The true flag makes Room run the callable on its transaction executor, so the begin and
        // end calls inside happen on one thread.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPODModel.insert(podModel);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is what a Kotlin suspend function returning Unit expects from
                    // Java.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending upsert of one offline location that hands back the new row id.
     */
    @Override
    public Object saveOffline(final OfflineLocation offlineData,
                              Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId yields the rowid SQLite reports for the inserted row. With
                    // an id of 0, nullif lets the database pick the key, and that key is what is
                    // returned.
                    final Long _result = __insertionAdapterOfOfflineLocation.insertAndReturnId(offlineData);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Blocking counterpart of saveOffline with the same SQL and result; it must not run inside a
     * suspending transaction.
     */
    @Override
    public long saveOfflineLocation(OfflineLocation offlineData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfOfflineLocation.insertAndReturnId(offlineData);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites a stored trip by id in its own transaction.
     */
    @Override
    public void updateTrip(TripModel tripModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded here. Updating a trip
            // that is not stored is therefore silent.
            __updateAdapterOfTripModel.handle(tripModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites a stored stop by id. An unknown id changes nothing and raises no error.
     */
    @Override
    public void updateStop(StopModel stopModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfStopModel.handle(stopModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Suspending whole-row order update, matched on `_id`.
     */
    @Override
    public Object updateOrder(final OrderModel orderModel, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The changed-row count is dropped, so callers cannot tell whether any order
                    // matched.
                    __updateAdapterOfOrderModel.handle(orderModel);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs TripDao.DefaultImpls.saveTrip inside a single transaction, so every write it makes
     * through this DAO commits together or rolls back together.
     */
    @Override
    public Object saveTrip(final TripModel tripModel, Continuation<? super Unit> $completion) {
        // withTransaction hands the lambda its own continuation; the lambda passes it on to the
        // default implementation together with this DAO.
        return RoomDatabaseKt.withTransaction(__db,
                continuation -> TripDao.DefaultImpls.saveTrip(this, tripModel, continuation), $completion);
    }

    /**
     * Runs the default updateFinishLoading with this DAO and both arguments inside one
     * transaction.
     */
    @Override
    public Object updateFinishLoading(final TripDetail tripDetail, final TripResponse tripResponse,
                                      Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db,
                continuation -> TripDao.DefaultImpls.updateFinishLoading(this, tripDetail, tripResponse, continuation),
                $completion);
    }

    /**
     * Runs the default updateTripDetail inside one transaction, passing the order status string on
     * unchanged.
     */
    @Override
    public Object updateTripDetail(final TripDetail tripDetail, final TripResponse tripResponse,
                                   final String orderStatus, Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db,
                continuation -> TripDao.DefaultImpls.updateTripDetail(this, tripDetail, tripResponse, orderStatus,
                        continuation), $completion);
    }

    /**
     * Runs the default updateReorder inside one transaction, so the changes it makes for the
     * reorder response are applied together.
     */
    @Override
    public Object updateReorder(final ReOrderResponse response, final TripDetail tripDetail,
                                final StopDetail selectedStopDetail, Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db,
                continuation -> TripDao.DefaultImpls.updateReorder(this, response, tripDetail, selectedStopDetail,
                        continuation), $completion);
    }

    /**
     * Suspending delete of every trip; completes with Unit and drops the deleted-row count.
     */
    @Override
    public Object deleteTrips(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquires the shared statement before starting the transaction. The outer finally
                // releases it even if beginTransaction throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrips.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns how many rows were removed; here the count
                        // is ignored.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Releasing hands the compiled statement back to the shared slot so the next
                    // call can reuse it.
                    __preparedStmtOfDeleteTrips.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Blocking update of one stop's fake-attempt value and status.
     */
    @Override
    public void updateStopStatus(long stopId, int isFakeAttempt, String status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopStatus.acquire();
        int _argIndex = 1;
        // The int is stored as given. The read side treats any non-zero value as true, so 2 reads
        // back as true and 0 as false.
        _stmt.bindLong(_argIndex, isFakeAttempt);
        _argIndex = 2;
        // status is bound with bindString, so a status string is expected rather than null.
        _stmt.bindString(_argIndex, status);
        _argIndex = 3;
        // The stop id fills the WHERE placeholder. An id that is not stored updates zero rows
        // silently.
        _stmt.bindLong(_argIndex, stopId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Release runs after the transaction ends, whether or not the update succeeded.
            __preparedStmtOfUpdateStopStatus.release(_stmt);
        }
    }

    /**
     * Blocking status change for one order under one stop.
     */
    @Override
    public void updateStopOrderStatus(long orderId, long stopId, String status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopOrderStatus.acquire();
        int _argIndex = 1;
        // Binding order follows the SQL: status first, then order id, then stop id.
        _stmt.bindString(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, orderId);
        _argIndex = 3;
        // An order stored with NULL stopId never matches here, because NULL = ? is never true.
        _stmt.bindLong(_argIndex, stopId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateStopOrderStatus.release(_stmt);
        }
    }

    /**
     * Suspending payment update that returns how many order rows changed. For example, it returns
     * 0 when no order has this id and 2 when two rows share it.
     */
    @Override
    public Object updatePaymentStatus(final long id, final String paymentMode,
                                      final String paymentStatus, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaymentStatus.acquire();
                int _argIndex = 1;
                // Both strings are bound with bindString, so neither is expected to be null.
                _stmt.bindString(_argIndex, paymentMode);
                _argIndex = 2;
                _stmt.bindString(_argIndex, paymentStatus);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, id);
                try {
                    __db.beginTransaction();
                    try {
                        // The row count from executeUpdateDelete is boxed to Integer, since the
                        // callable's type must be an object.
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdatePaymentStatus.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Suspending update of one POD record's upload status.
     */
    @Override
    public Object updatePODStatus(final String id, final String uploadStatus,
                                  Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePODStatus.acquire();
                int _argIndex = 1;
                // The status string is written as is, without fromUploadStatus. Later reads turn
                // it back into an enum through toUploadStatus.
                _stmt.bindString(_argIndex, uploadStatus);
                _argIndex = 2;
                _stmt.bindString(_argIndex, id);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdatePODStatus.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete of one POD record by id; completes with Unit whether or not a row existed.
     */
    @Override
    public Object deletePodById(final String podId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePodById.acquire();
                int _argIndex = 1;
                _stmt.bindString(_argIndex, podId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeletePodById.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete by order number that returns the removed count, for example 3 when three
     * POD records share the number.
     */
    @Override
    public Object deletePodByOrderNumber(final String orderNumber,
                                         Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePodByOrderNumber.acquire();
                int _argIndex = 1;
                _stmt.bindString(_argIndex, orderNumber);
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeletePodByOrderNumber.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete of every POD record; the removed count is discarded.
     */
    @Override
    public Object clearPod(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearPod.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearPod.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete of every offline location, returning how many rows were removed.
     */
    @Override
    public Object deleteSuspendOfflineLocations(Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuspendOfflineLocations.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteSuspendOfflineLocations.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Blocking twin of deleteSuspendOfflineLocations. Because both acquire the same shared
     * statement, Room supplies a separate statement when the shared one is already in use.
     */
    @Override
    public int deleteOfflineLocations() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuspendOfflineLocations.acquire();
        try {
            __db.beginTransaction();
            try {
                // Returns the removed count, for example 0 when the table was already empty.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteSuspendOfflineLocations.release(_stmt);
        }
    }

    /**
     * Reads every trip as plain TripModel objects, with no related rows attached.
     */
    @Override
    public Object getTripModels(Continuation<? super TripModel[]> $completion) {
        final String _sql = "SELECT * FROM trips";
        // The query has no parameters, so the statement is acquired with an argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means no transaction is needed for this single read; it runs on Room's
        // query executor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TripModel[]>() {
            @Override
            public TripModel[] call() throws Exception {
                // false asks the helper not to copy the rows, since this cursor is read in a
                // single pass.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once, by name, before the loop.
                    // getColumnIndexOrThrow throws if a column is absent, so a schema that lacks
                    // one fails at once rather than mid-row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_number");
                    final int _cursorIndexOfTripWorkFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_workflow_id");
                    final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_at");
                    final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
                    final int _cursorIndexOfLoadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded_at");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "customers");
                    final int _cursorIndexOfPickupHub = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_hub");
                    final int _cursorIndexOfTripExtraChargeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_extra_charge_limit");
                    final int _cursorIndexOfPickupOrderRefNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_order_ref_num");
                    final int _cursorIndexOfRtoOrderRefNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rto_order_ref_num");
                    final int _cursorIndexOfSupportPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "support_phone_number");
                    final int _cursorIndexOfTripPlanPolylines = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_plan_polylines");
                    final int _cursorIndexOfIsTripOptimized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_optimized");
                    // The array is sized from the row count and filled in cursor order. For
                    // example, 3 rows fill slots 0, 1 and 2 and leave no nulls.
                    final TripModel[] _result = new TripModel[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TripModel _item;
                        final long _tmpId;
                        // id, trip number and workflow id are read without isNull checks, matching
                        // the insert adapter, which binds them without null checks.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTripNumber;
                        _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
                        final int _tmpTripWorkFlowId;
                        _tmpTripWorkFlowId = _cursor.getInt(_cursorIndexOfTripWorkFlowId);
                        final String _tmpScheduledAt;
                        if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
                            _tmpScheduledAt = null;
                        } else {
                            _tmpScheduledAt = _cursor.getString(_cursorIndexOfScheduledAt);
                        }
                        final String _tmpStartedAt;
                        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
                            _tmpStartedAt = null;
                        } else {
                            _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
                        }
                        final String _tmpLoadedAt;
                        if (_cursor.isNull(_cursorIndexOfLoadedAt)) {
                            _tmpLoadedAt = null;
                        } else {
                            _tmpLoadedAt = _cursor.getString(_cursorIndexOfLoadedAt);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final List<CustomerModel> _tmpCustomers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCustomers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCustomers);
                        }
                        // A NULL column is passed to the converter as null; whatever the converter
                        // returns for null becomes the model's customer list.
                        _tmpCustomers = __tripConverter.toCustomerModels(_tmp);
                        final HubModel _tmpPickupHub;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPickupHub)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPickupHub);
                        }
                        _tmpPickupHub = __tripConverter.toHubModel(_tmp_1);
                        final Double _tmpTripExtraChargeLimit;
                        if (_cursor.isNull(_cursorIndexOfTripExtraChargeLimit)) {
                            _tmpTripExtraChargeLimit = null;
                        } else {
                            _tmpTripExtraChargeLimit = _cursor.getDouble(_cursorIndexOfTripExtraChargeLimit);
                        }
                        final List<String> _tmpPickupOrderRefNum;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPickupOrderRefNum)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPickupOrderRefNum);
                        }
                        // fromString reverses fromArrayList for the three string-list columns of a
                        // trip.
                        _tmpPickupOrderRefNum = __tripConverter.fromString(_tmp_2);
                        final List<String> _tmpRtoOrderRefNum;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRtoOrderRefNum)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRtoOrderRefNum);
                        }
                        _tmpRtoOrderRefNum = __tripConverter.fromString(_tmp_3);
                        final List<SupportPhoneNumber> _tmpSupportPhoneNumber;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSupportPhoneNumber)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSupportPhoneNumber);
                        }
                        _tmpSupportPhoneNumber = __userConverter.toSupportPhoneNumber(_tmp_4);
                        final List<String> _tmpTripPlanPolylines;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTripPlanPolylines)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTripPlanPolylines);
                        }
                        _tmpTripPlanPolylines = __tripConverter.fromString(_tmp_5);
                        final Boolean _tmpIsTripOptimized;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsTripOptimized)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTripOptimized);
                        }
                        // Decodes the tri-state flag: NULL gives null, 0 gives false, and any
                        // other value, such as 1, gives true.
                        _tmpIsTripOptimized = _tmp_6 == null ? null : _tmp_6 != 0;
                        // The constructor arguments follow the table's column order, the same
                        // order the adapters bind in.
                        _item = new TripModel(_tmpId, _tmpTripNumber, _tmpTripWorkFlowId, _tmpScheduledAt, _tmpStartedAt, _tmpLoadedAt, _tmpStatus, _tmpCustomers, _tmpPickupHub, _tmpTripExtraChargeLimit, _tmpPickupOrderRefNum, _tmpRtoOrderRefNum, _tmpSupportPhoneNumber, _tmpTripPlanPolylines, _tmpIsTripOptimized);
                        _result[_index] = _item;
                        _index ++;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query statement is released in finally, so both
                    // happen even if a converter throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads every trip (the query has no filter) and attaches its order, stops with their orders,
     * workflows and POD records, all inside one transaction.
     */
    @Override
    public Object getPendingTrips(Continuation<? super TripDetail[]> $completion) {
        final String _sql = "SELECT * FROM trips";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // true runs the callable on the transaction executor, so the explicit transaction below
        // stays on one thread.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<TripDetail[]  >() {
            @Override
            public TripDetail[]  call() throws Exception {
                // One transaction lets the trip read and the four relation reads see the same
                // data, even if other writes are waiting.
                __db.beginTransaction();
                try {
                    // true lets the helper copy the rows into memory, because this cursor is
                    // walked twice: once to collect keys and once to build results.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_number");
                        final int _cursorIndexOfTripWorkFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_workflow_id");
                        final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_at");
                        final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
                        final int _cursorIndexOfLoadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded_at");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "customers");
                        final int _cursorIndexOfPickupHub = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_hub");
                        final int _cursorIndexOfTripExtraChargeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_extra_charge_limit");
                        final int _cursorIndexOfPickupOrderRefNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_order_ref_num");
                        final int _cursorIndexOfRtoOrderRefNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rto_order_ref_num");
                        final int _cursorIndexOfSupportPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "support_phone_number");
                        final int _cursorIndexOfTripPlanPolylines = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_plan_polylines");
                        final int _cursorIndexOfIsTripOptimized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_optimized");
                        // Four maps keyed by trip id: the order map holds one OrderModel per trip,
                        // and the other three hold lists.
                        final LongSparseArray<OrderModel> _collectionOrders = new LongSparseArray<OrderModel>();
                        final LongSparseArray<ArrayList<StopDetail>> _collectionStops = new LongSparseArray<ArrayList<StopDetail>>();
                        final LongSparseArray<ArrayList<TripWorkFlow>> _collectionTripWorkflows = new LongSparseArray<ArrayList<TripWorkFlow>>();
                        final LongSparseArray<ArrayList<PODModel>> _collectionPodDetails = new LongSparseArray<ArrayList<PODModel>>();
                        // First pass: records every trip id in each map before any child table is
                        // queried.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            // Registers the key with a null value. A trip with no matching order
                            // keeps null, and TripDetail receives null for it.
                            _collectionOrders.put(_tmpKey, null);
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            // If the same id comes up twice, containsKey keeps the first list
                            // instead of replacing it with a new empty one.
                            if (_collectionStops.containsKey(_tmpKey_1)) {
                            } else {
                                _collectionStops.put(_tmpKey_1, new ArrayList<StopDetail>());
                            }
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            if (_collectionTripWorkflows.containsKey(_tmpKey_2)) {
                            } else {
                                _collectionTripWorkflows.put(_tmpKey_2, new ArrayList<TripWorkFlow>());
                            }
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            if (_collectionPodDetails.containsKey(_tmpKey_3)) {
                            } else {
                                _collectionPodDetails.put(_tmpKey_3, new ArrayList<PODModel>());
                            }
                        }
                        // Rewinds to before the first row so that moveToNext in the second pass
                        // starts again at row one.
                        _cursor.moveToPosition(-1);
                        // Fills the order map by tripId. If several orders share one trip, only
                        // one of them stays in the map.
                        __fetchRelationshipordersAscomMellefenModelTripsOrdersOrderModel(_collectionOrders);
                        // Fills each trip's stop list; this call also loads each stop's order,
                        // keyed by stop id.
                        __fetchRelationshipstopsAscomMellefenModelTripsStopsStopDetail(_collectionStops);
                        __fetchRelationshiptripWorkflowsAscomMellefenModelTripsWorkflowTripWorkFlow(_collectionTripWorkflows);
                        __fetchRelationshippodDetailsAscomMellefenModelTripsOrdersPODModel(_collectionPodDetails);
                        // One TripDetail per trip row, in cursor order.
                        final TripDetail[] _result = new TripDetail[_cursor.getCount()];
                        int _index = 0;
                        // Second pass: rebuilds each TripModel exactly as getTripModels does, then
                        // looks up its related rows by id.
                        while (_cursor.moveToNext()) {
                            final TripDetail _item;
                            final TripModel _tmpTrip;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpTripNumber;
                            _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
                            final int _tmpTripWorkFlowId;
                            _tmpTripWorkFlowId = _cursor.getInt(_cursorIndexOfTripWorkFlowId);
                            final String _tmpScheduledAt;
                            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
                                _tmpScheduledAt = null;
                            } else {
                                _tmpScheduledAt = _cursor.getString(_cursorIndexOfScheduledAt);
                            }
                            final String _tmpStartedAt;
                            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
                                _tmpStartedAt = null;
                            } else {
                                _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
                            }
                            final String _tmpLoadedAt;
                            if (_cursor.isNull(_cursorIndexOfLoadedAt)) {
                                _tmpLoadedAt = null;
                            } else {
                                _tmpLoadedAt = _cursor.getString(_cursorIndexOfLoadedAt);
                            }
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final List<CustomerModel> _tmpCustomers;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfCustomers)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfCustomers);
                            }
                            _tmpCustomers = __tripConverter.toCustomerModels(_tmp);
                            final HubModel _tmpPickupHub;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPickupHub)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfPickupHub);
                            }
                            _tmpPickupHub = __tripConverter.toHubModel(_tmp_1);
                            final Double _tmpTripExtraChargeLimit;
                            if (_cursor.isNull(_cursorIndexOfTripExtraChargeLimit)) {
                                _tmpTripExtraChargeLimit = null;
                            } else {
                                _tmpTripExtraChargeLimit = _cursor.getDouble(_cursorIndexOfTripExtraChargeLimit);
                            }
                            final List<String> _tmpPickupOrderRefNum;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfPickupOrderRefNum)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfPickupOrderRefNum);
                            }
                            _tmpPickupOrderRefNum = __tripConverter.fromString(_tmp_2);
                            final List<String> _tmpRtoOrderRefNum;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfRtoOrderRefNum)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfRtoOrderRefNum);
                            }
                            _tmpRtoOrderRefNum = __tripConverter.fromString(_tmp_3);
                            final List<SupportPhoneNumber> _tmpSupportPhoneNumber;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfSupportPhoneNumber)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfSupportPhoneNumber);
                            }
                            _tmpSupportPhoneNumber = __userConverter.toSupportPhoneNumber(_tmp_4);
                            final List<String> _tmpTripPlanPolylines;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfTripPlanPolylines)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfTripPlanPolylines);
                            }
                            _tmpTripPlanPolylines = __tripConverter.fromString(_tmp_5);
                            final Boolean _tmpIsTripOptimized;
                            final Integer _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfIsTripOptimized)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getInt(_cursorIndexOfIsTripOptimized);
                            }
                            _tmpIsTripOptimized = _tmp_6 == null ? null : _tmp_6 != 0;
                            _tmpTrip = new TripModel(_tmpId, _tmpTripNumber, _tmpTripWorkFlowId, _tmpScheduledAt, _tmpStartedAt, _tmpLoadedAt, _tmpStatus, _tmpCustomers, _tmpPickupHub, _tmpTripExtraChargeLimit, _tmpPickupOrderRefNum, _tmpRtoOrderRefNum, _tmpSupportPhoneNumber, _tmpTripPlanPolylines, _tmpIsTripOptimized);
                            final OrderModel _tmpOrderDetail;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            // Gives the order stored for this trip id, or null if none was found.
                            _tmpOrderDetail = _collectionOrders.get(_tmpKey_4);
                            final ArrayList<StopDetail> _tmpStopsCollection;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            // Never null for a trip read in the first pass, because each trip id
                            // got an empty list there. A trip without stops therefore gets an
                            // empty list, not null.
                            _tmpStopsCollection = _collectionStops.get(_tmpKey_5);
                            final ArrayList<TripWorkFlow> _tmpTripWorkFlowCollection;
                            final long _tmpKey_6;
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                            _tmpTripWorkFlowCollection = _collectionTripWorkflows.get(_tmpKey_6);
                            final ArrayList<PODModel> _tmpPodDetailsCollection;
                            final long _tmpKey_7;
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                            _tmpPodDetailsCollection = _collectionPodDetails.get(_tmpKey_7);
                            // Packs the trip, its single order and the three lists into one
                            // TripDetail.
                            _item = new TripDetail(_tmpTrip, _tmpOrderDetail, _tmpStopsCollection, _tmpTripWorkFlowCollection, _tmpPodDetailsCollection);
                            _result[_index] = _item;
                            _index ++;
                        }
                        // Marked successful before returning. Only reads were done, so the commit
                        // changes no data, but endTransaction still runs in finally.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed and the query statement released before
                        // endTransaction in the outer finally.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Loads one stop by id, with its order attached, inside a transaction. Completes with null
     * when no stop has that id.
     */
    @Override
    public Object getStopDetails(final long stopId, Continuation<? super StopDetail> $completion) {
        final String _sql = "SELECT * FROM stops WHERE id = ?";
        // One placeholder, for the stop id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound before the callable is scheduled; the callable then uses the already
        // bound statement.
        _statement.bindLong(_argIndex, stopId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<StopDetail>() {
            @Override
            public StopDetail call() throws Exception {
                __db.beginTransaction();
                try {
                    // true allows a copied cursor, because the stop rows are walked once for keys
                    // and then read again from the start.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                        final int _cursorIndexOfReachTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reach_time");
                        final int _cursorIndexOfShippingAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address");
                        final int _cursorIndexOfPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "packages");
                        final int _cursorIndexOfStopType = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_type");
                        final int _cursorIndexOfHubOrderList = CursorUtil.getColumnIndexOrThrow(_cursor, "hub_order_list");
                        final int _cursorIndexOfTotalOrderLines = CursorUtil.getColumnIndexOrThrow(_cursor, "total_order_lines");
                        final int _cursorIndexOfIsStopOptimized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stop_optimized");
                        final int _cursorIndexOfIsFakeAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake_attempt");
                        // Orders for the stop are keyed by stop id, not trip id.
                        final LongSparseArray<OrderModel> _collectionOrders = new LongSparseArray<OrderModel>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            // A null value marks the key as wanted; it stays null if no order
                            // refers to this stop.
                            _collectionOrders.put(_tmpKey, null);
                        }
                        _cursor.moveToPosition(-1);
                        // The _1 variant matches orders on stopId; the variant without the suffix
                        // matches on tripId.
                        __fetchRelationshipordersAscomMellefenModelTripsOrdersOrderModel_1(_collectionOrders);
                        final StopDetail _result;
                        // Only the first row is turned into a result. An empty cursor leaves the
                        // result null.
                        if (_cursor.moveToFirst()) {
                            final StopModel _tmpStop;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final long _tmpTripId;
                            _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final Integer _tmpSequence;
                            if (_cursor.isNull(_cursorIndexOfSequence)) {
                                _tmpSequence = null;
                            } else {
                                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                            }
                            final String _tmpStartTime;
                            if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                _tmpStartTime = null;
                            } else {
                                _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                            }
                            final String _tmpReachTime;
                            if (_cursor.isNull(_cursorIndexOfReachTime)) {
                                _tmpReachTime = null;
                            } else {
                                _tmpReachTime = _cursor.getString(_cursorIndexOfReachTime);
                            }
                            final ShippingAddressModel _tmpShippingAddress;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfShippingAddress)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfShippingAddress);
                            }
                            _tmpShippingAddress = __tripConverter.toShippingAddressModel(_tmp);
                            final List<String> _tmpPackages;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPackages)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfPackages);
                            }
                            _tmpPackages = __tripConverter.fromString(_tmp_1);
                            final String _tmpStopType;
                            if (_cursor.isNull(_cursorIndexOfStopType)) {
                                _tmpStopType = null;
                            } else {
                                _tmpStopType = _cursor.getString(_cursorIndexOfStopType);
                            }
                            final List<String> _tmpHubOrderList;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfHubOrderList)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfHubOrderList);
                            }
                            _tmpHubOrderList = __tripConverter.fromString(_tmp_2);
                            final Integer _tmpTotalOrderLines;
                            if (_cursor.isNull(_cursorIndexOfTotalOrderLines)) {
                                _tmpTotalOrderLines = null;
                            } else {
                                _tmpTotalOrderLines = _cursor.getInt(_cursorIndexOfTotalOrderLines);
                            }
                            final Boolean _tmpIsStopOptimized;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfIsStopOptimized)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsStopOptimized);
                            }
                            _tmpIsStopOptimized = _tmp_3 == null ? null : _tmp_3 != 0;
                            final Boolean _tmpIsFakeAttempt;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfIsFakeAttempt)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfIsFakeAttempt);
                            }
                            _tmpIsFakeAttempt = _tmp_4 == null ? null : _tmp_4 != 0;
                            _tmpStop = new StopModel(_tmpId, _tmpTripId, _tmpStatus, _tmpSequence, _tmpStartTime, _tmpReachTime, _tmpShippingAddress, _tmpPackages, _tmpStopType, _tmpHubOrderList, _tmpTotalOrderLines, _tmpIsStopOptimized, _tmpIsFakeAttempt);
                            final OrderModel _tmpOrders;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            // Gives the order whose stopId equals this stop's id, or null when
                            // there is none.
                            _tmpOrders = _collectionOrders.get(_tmpKey_1);
                            _result = new StopDetail(_tmpStop, _tmpOrders);
                        } else {
                            // No stop matched the id, so null is returned after the empty
                            // transaction commits.
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Reads every POD record as a flat list, with no filter and no transaction.
     */
    @Override
    public Object podList(Continuation<? super List<PODModel>> $completion) {
        final String _sql = "SELECT * FROM pod_details";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PODModel>>() {
            @Override
            public List<PODModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                    final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
                    final int _cursorIndexOfLocDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "locDetails");
                    final int _cursorIndexOfPodImagePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "podImagePaths");
                    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                    final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_type");
                    final int _cursorIndexOfOrderList = CursorUtil.getColumnIndexOrThrow(_cursor, "orderList");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
                    final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
                    final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
                    // Capacity is preset from the row count; an empty table gives an empty list,
                    // not null.
                    final List<PODModel> _result = new ArrayList<PODModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PODModel _item;
                        final String _tmpId;
                        // The id and tripId are read without null checks, matching the non-null
                        // binds in the POD insert adapter.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpTripId;
                        _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                        final String _tmpOrderNumber;
                        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
                            _tmpOrderNumber = null;
                        } else {
                            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                        }
                        final String _tmpLocDetails;
                        if (_cursor.isNull(_cursorIndexOfLocDetails)) {
                            _tmpLocDetails = null;
                        } else {
                            _tmpLocDetails = _cursor.getString(_cursorIndexOfLocDetails);
                        }
                        final List<String> _tmpPodImagePaths;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPodImagePaths)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPodImagePaths);
                        }
                        // Image paths and the order list are both parsed back with fromString.
                        _tmpPodImagePaths = __tripConverter.fromString(_tmp);
                        final String _tmpImagePath;
                        if (_cursor.isNull(_cursorIndexOfImagePath)) {
                            _tmpImagePath = null;
                        } else {
                            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                        }
                        final String _tmpDocType;
                        if (_cursor.isNull(_cursorIndexOfDocType)) {
                            _tmpDocType = null;
                        } else {
                            _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
                        }
                        final List<String> _tmpOrderList;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfOrderList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfOrderList);
                        }
                        _tmpOrderList = __tripConverter.fromString(_tmp_1);
                        final String _tmpDateTime;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmpDateTime = null;
                        } else {
                            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        final JSONObject _tmpJsonData;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfJsonData)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfJsonData);
                        }
                        // NULL stored JSON is passed on as null to fromJsonString, which rebuilds
                        // the JSONObject.
                        _tmpJsonData = __tripConverter.fromJsonString(_tmp_2);
                        final PODModel.UploadStatus _tmpUploadStatus;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUploadStatus);
                        }
                        // The stored text, written either by the adapter or by updatePODStatus, is
                        // turned back into the enum here.
                        _tmpUploadStatus = __tripConverter.toUploadStatus(_tmp_3);
                        _item = new PODModel(_tmpId, _tmpTripId, _tmpOrderNumber, _tmpLocDetails, _tmpPodImagePaths, _tmpImagePath, _tmpDocType, _tmpOrderList, _tmpDateTime, _tmpJsonData, _tmpUploadStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads every stored offline location in cursor order, without a transaction.
     */
    @Override
    public Object allSuspendOfflineLocations(Continuation<? super List<OfflineLocation>> $completion) {
        final String _sql = "SELECT * FROM offline_locations";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineLocation>>() {
            @Override
            public List<OfflineLocation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
                    final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
                    final int _cursorIndexOfWayPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "way_point");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
                    final List<OfflineLocation> _result = new ArrayList<OfflineLocation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OfflineLocation _item;
                        final long _tmpId;
                        // All five columns are read without isNull checks, mirroring the adapter,
                        // which binds all five directly.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpDriverId;
                        _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                        final long _tmpTripId;
                        _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                        final String _tmpWayPoint;
                        _tmpWayPoint = _cursor.getString(_cursorIndexOfWayPoint);
                        final String _tmpCreatedTime;
                        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                        _item = new OfflineLocation(_tmpId, _tmpDriverId, _tmpTripId, _tmpWayPoint, _tmpCreatedTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Counts stored offline locations.
     */
    @Override
    public Object savedLocationCount(Continuation<? super Integer> $completion) {
        // COUNT(id) counts only rows whose id is not NULL, and it always returns exactly one row.
        final String _sql = "SELECT COUNT(id) FROM offline_locations";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        // Column 0 is the single COUNT result, for example 17 when 17 locations
                        // are stored.
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        // This fallback applies only if the cursor has no row at all; an empty
                        // table still yields one row with 0.
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list: both converters are created inside this class with new, so none has
     * to be supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills a map from trip id to one OrderModel. Keys come in with null values; each key whose
     * trip has an order leaves with that order, and the others stay null.
     */
    private void __fetchRelationshipordersAscomMellefenModelTripsOrdersOrderModel(final LongSparseArray<OrderModel> _map) {
        // Nothing to look up. Returning early also avoids building an empty IN () clause.
        if (_map.isEmpty()) {
            return;
        }
        // More than 999 keys would exceed the bound-parameter limit this code keeps to. The helper
        // splits the keys into chunks and calls this method on each; for example, 2500 keys give
        // queries of 999, 999 and 502.
        if (_map.size() > 999) {
            // false tells the helper that each key maps to one object, not to a list.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
                __fetchRelationshipordersAscomMellefenModelTripsOrdersOrderModel(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SELECT lists all 35 order columns in a fixed order; the loop below reads them by
        // position 0 to 34, so the two must stay aligned.
        _stringBuilder.append("SELECT `_id`,`id`,`stopId`,`tripId`,`order_workflow_id`,`shipping_address`,`pickup_address`,`num_of_stops`,`number`,`reference_number`,`order_type`,`status`,`pickup_datetime`,`expected_delivery_time`,`cash_on_delivery`,`shipping_charges`,`cost_components`,`payment_mode`,`payment_status`,`items`,`customer`,`customer_contract`,`labour`,`total_amount`,`is_pod_required`,`is_otp_required`,`otp`,`assets`,`is_items_verified`,`is_assets_captured`,`call_masking`,`delivery_instructions`,`order_lines`,`cash_collected`,`is_return_order` FROM `orders` WHERE `tripId` IN (");
        final int _inputSize = _map.size();
        // Appends one placeholder per key. For example, 3 keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN list is the only source of arguments, so the count is just the number of keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // keyAt walks the keys in ascending order, and each is bound to the next placeholder
        // starting at 1.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // A single pass over this cursor, so no copy is asked for.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. In that case the method returns at
            // once, leaving every value null; the cursor is still closed in finally.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                // Orders with a NULL tripId cannot belong to any requested trip and are skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // The IN clause already limits the rows; this check also guards against keys
                    // the map does not hold.
                    if (_map.containsKey(_tmpKey)) {
                        final OrderModel _item_1;
                        final Integer _tmp_3;
                        // Column 0 is `_id`, read as a nullable Integer.
                        if (_cursor.isNull(0)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(0);
                        }
                        final long _tmpId;
                        // Column 1, `id`, is read without a null check, in line with the insert
                        // adapter, which always binds it.
                        _tmpId = _cursor.getLong(1);
                        final Long _tmpStopId;
                        if (_cursor.isNull(2)) {
                            _tmpStopId = null;
                        } else {
                            _tmpStopId = _cursor.getLong(2);
                        }
                        final Long _tmpTripId;
                        if (_cursor.isNull(3)) {
                            _tmpTripId = null;
                        } else {
                            _tmpTripId = _cursor.getLong(3);
                        }
                        final Integer _tmpOrderWorkflowId;
                        if (_cursor.isNull(4)) {
                            _tmpOrderWorkflowId = null;
                        } else {
                            _tmpOrderWorkflowId = _cursor.getInt(4);
                        }
                        final ShippingAddressModel _tmpShippingAddress;
                        final String _tmp_4;
                        if (_cursor.isNull(5)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(5);
                        }
                        _tmpShippingAddress = __tripConverter.toShippingAddressModel(_tmp_4);
                        final ShippingAddressModel _tmpPickupAddress;
                        final String _tmp_5;
                        if (_cursor.isNull(6)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(6);
                        }
                        _tmpPickupAddress = __tripConverter.toShippingAddressModel(_tmp_5);
                        final Integer _tmpNumOfStops;
                        if (_cursor.isNull(7)) {
                            _tmpNumOfStops = null;
                        } else {
                            _tmpNumOfStops = _cursor.getInt(7);
                        }
                        final String _tmpNumber;
                        if (_cursor.isNull(8)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _cursor.getString(8);
                        }
                        final String _tmpReferenceNumber;
                        if (_cursor.isNull(9)) {
                            _tmpReferenceNumber = null;
                        } else {
                            _tmpReferenceNumber = _cursor.getString(9);
                        }
                        final String _tmpOrderType;
                        if (_cursor.isNull(10)) {
                            _tmpOrderType = null;
                        } else {
                            _tmpOrderType = _cursor.getString(10);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(11)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(11);
                        }
                        final String _tmpPickupDatetime;
                        if (_cursor.isNull(12)) {
                            _tmpPickupDatetime = null;
                        } else {
                            _tmpPickupDatetime = _cursor.getString(12);
                        }
                        final String _tmpExpectedDeliveryTime;
                        if (_cursor.isNull(13)) {
                            _tmpExpectedDeliveryTime = null;
                        } else {
                            _tmpExpectedDeliveryTime = _cursor.getString(13);
                        }
                        final Double _tmpCashOnDelivery;
                        if (_cursor.isNull(14)) {
                            _tmpCashOnDelivery = null;
                        } else {
                            _tmpCashOnDelivery = _cursor.getDouble(14);
                        }
                        final Double _tmpShippingCharges;
                        if (_cursor.isNull(15)) {
                            _tmpShippingCharges = null;
                        } else {
                            _tmpShippingCharges = _cursor.getDouble(15);
                        }
                        final List<CostComponentModel> _tmpCostComponents;
                        final String _tmp_6;
                        if (_cursor.isNull(16)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(16);
                        }
                        _tmpCostComponents = __tripConverter.toCostComponentModel(_tmp_6);
                        final String _tmpPaymentMode;
                        if (_cursor.isNull(17)) {
                            _tmpPaymentMode = null;
                        } else {
                            _tmpPaymentMode = _cursor.getString(17);
                        }
                        final String _tmpPaymentStatus;
                        if (_cursor.isNull(18)) {
                            _tmpPaymentStatus = null;
                        } else {
                            _tmpPaymentStatus = _cursor.getString(18);
                        }
                        final List<String> _tmpItems;
                        final String _tmp_7;
                        if (_cursor.isNull(19)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(19);
                        }
                        _tmpItems = __tripConverter.fromString(_tmp_7);
                        final CustomerModel _tmpCustomer;
                        final String _tmp_8;
                        if (_cursor.isNull(20)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(20);
                        }
                        _tmpCustomer = __tripConverter.toCustomerModel(_tmp_8);
                        final String _tmpCustomerContract;
                        if (_cursor.isNull(21)) {
                            _tmpCustomerContract = null;
                        } else {
                            _tmpCustomerContract = _cursor.getString(21);
                        }
                        final Labour _tmpLabour;
                        final String _tmp_9;
                        if (_cursor.isNull(22)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(22);
                        }
                        _tmpLabour = __tripConverter.toLabour(_tmp_9);
                        final Double _tmpTotalAmount;
                        if (_cursor.isNull(23)) {
                            _tmpTotalAmount = null;
                        } else {
                            _tmpTotalAmount = _cursor.getDouble(23);
                        }
                        final Boolean _tmpIsPodRequired;
                        final Integer _tmp_10;
                        if (_cursor.isNull(24)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(24);
                        }
                        // Each nullable flag column is decoded the same way: NULL gives null, 0
                        // gives false, and anything else gives true.
                        _tmpIsPodRequired = _tmp_10 == null ? null : _tmp_10 != 0;
                        final Boolean _tmpIsOtpRequired;
                        final Integer _tmp_11;
                        if (_cursor.isNull(25)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getInt(25);
                        }
                        _tmpIsOtpRequired = _tmp_11 == null ? null : _tmp_11 != 0;
                        final String _tmpOtp;
                        if (_cursor.isNull(26)) {
                            _tmpOtp = null;
                        } else {
                            _tmpOtp = _cursor.getString(26);
                        }
                        final List<Assets> _tmpAssets;
                        final String _tmp_12;
                        if (_cursor.isNull(27)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(27);
                        }
                        _tmpAssets = __tripConverter.toAssets(_tmp_12);
                        final Boolean _tmpIsItemsVerified;
                        final Integer _tmp_13;
                        if (_cursor.isNull(28)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(28);
                        }
                        _tmpIsItemsVerified = _tmp_13 == null ? null : _tmp_13 != 0;
                        final Boolean _tmpIsAssetsCaptured;
                        final Integer _tmp_14;
                        if (_cursor.isNull(29)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getInt(29);
                        }
                        _tmpIsAssetsCaptured = _tmp_14 == null ? null : _tmp_14 != 0;
                        final Boolean _tmpCallMasking;
                        final Integer _tmp_15;
                        if (_cursor.isNull(30)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getInt(30);
                        }
                        _tmpCallMasking = _tmp_15 == null ? null : _tmp_15 != 0;
                        final String _tmpDeliveryInstructions;
                        if (_cursor.isNull(31)) {
                            _tmpDeliveryInstructions = null;
                        } else {
                            _tmpDeliveryInstructions = _cursor.getString(31);
                        }
                        final List<SkuModel> _tmpOrderLines;
                        final String _tmp_16;
                        if (_cursor.isNull(32)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(32);
                        }
                        _tmpOrderLines = __tripConverter.toSkuModel(_tmp_16);
                        final double _tmpCashCollected;
                        // Column 33 is read as a plain double with no null check, since the
                        // adapters always write a number there.
                        _tmpCashCollected = _cursor.getDouble(33);
                        final Boolean _tmpIsReturnOrder;
                        final Integer _tmp_17;
                        if (_cursor.isNull(34)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getInt(34);
                        }
                        _tmpIsReturnOrder = _tmp_17 == null ? null : _tmp_17 != 0;
                        // The arguments follow the SELECT column order, which is also the entity's
                        // column order.
                        _item_1 = new OrderModel(_tmp_3, _tmpId, _tmpStopId, _tmpTripId, _tmpOrderWorkflowId, _tmpShippingAddress, _tmpPickupAddress, _tmpNumOfStops, _tmpNumber, _tmpReferenceNumber, _tmpOrderType, _tmpStatus, _tmpPickupDatetime, _tmpExpectedDeliveryTime, _tmpCashOnDelivery, _tmpShippingCharges, _tmpCostComponents, _tmpPaymentMode, _tmpPaymentStatus, _tmpItems, _tmpCustomer, _tmpCustomerContract, _tmpLabour, _tmpTotalAmount, _tmpIsPodRequired, _tmpIsOtpRequired, _tmpOtp, _tmpAssets, _tmpIsItemsVerified, _tmpIsAssetsCaptured, _tmpCallMasking, _tmpDeliveryInstructions, _tmpOrderLines, _tmpCashCollected, _tmpIsReturnOrder);
                        // put replaces any earlier value, so when two orders share a trip id, the
                        // map keeps whichever row the cursor returned last.
                        _map.put(_tmpKey, _item_1);
                    }

                }
            }
        } finally {
            // Closing in finally also covers the early return when the key column is missing.
            _cursor.close();
        }
    }

    /**
     * Fills a map from stop id to one OrderModel. It is used by getStopDetails and by the stop
     * fetch, and the steps match the tripId version.
     */
    private void __fetchRelationshipordersAscomMellefenModelTripsOrdersOrderModel_1(
            final LongSparseArray<OrderModel> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // The same 999-key chunking as the tripId version, with single values instead of lists.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
                __fetchRelationshipordersAscomMellefenModelTripsOrdersOrderModel_1(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same 35 columns, filtered on stopId instead of tripId.
        _stringBuilder.append("SELECT `_id`,`id`,`stopId`,`tripId`,`order_workflow_id`,`shipping_address`,`pickup_address`,`num_of_stops`,`number`,`reference_number`,`order_type`,`status`,`pickup_datetime`,`expected_delivery_time`,`cash_on_delivery`,`shipping_charges`,`cost_components`,`payment_mode`,`payment_status`,`items`,`customer`,`customer_contract`,`labour`,`total_amount`,`is_pod_required`,`is_otp_required`,`otp`,`assets`,`is_items_verified`,`is_assets_captured`,`call_masking`,`delivery_instructions`,`order_lines`,`cash_collected`,`is_return_order` FROM `orders` WHERE `stopId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The stopId column is the key. If it is absent, the method returns and every stop
            // keeps a null order.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "stopId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                // Orders without a stopId are never attached to a stop.
                if (_tmpKey != null) {
                    if (_map.containsKey(_tmpKey)) {
                        final OrderModel _item_1;
                        final Integer _tmp_3;
                        if (_cursor.isNull(0)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(0);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(1);
                        final Long _tmpStopId;
                        if (_cursor.isNull(2)) {
                            _tmpStopId = null;
                        } else {
                            _tmpStopId = _cursor.getLong(2);
                        }
                        final Long _tmpTripId;
                        if (_cursor.isNull(3)) {
                            _tmpTripId = null;
                        } else {
                            _tmpTripId = _cursor.getLong(3);
                        }
                        final Integer _tmpOrderWorkflowId;
                        if (_cursor.isNull(4)) {
                            _tmpOrderWorkflowId = null;
                        } else {
                            _tmpOrderWorkflowId = _cursor.getInt(4);
                        }
                        final ShippingAddressModel _tmpShippingAddress;
                        final String _tmp_4;
                        if (_cursor.isNull(5)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(5);
                        }
                        _tmpShippingAddress = __tripConverter.toShippingAddressModel(_tmp_4);
                        final ShippingAddressModel _tmpPickupAddress;
                        final String _tmp_5;
                        if (_cursor.isNull(6)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(6);
                        }
                        _tmpPickupAddress = __tripConverter.toShippingAddressModel(_tmp_5);
                        final Integer _tmpNumOfStops;
                        if (_cursor.isNull(7)) {
                            _tmpNumOfStops = null;
                        } else {
                            _tmpNumOfStops = _cursor.getInt(7);
                        }
                        final String _tmpNumber;
                        if (_cursor.isNull(8)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _cursor.getString(8);
                        }
                        final String _tmpReferenceNumber;
                        if (_cursor.isNull(9)) {
                            _tmpReferenceNumber = null;
                        } else {
                            _tmpReferenceNumber = _cursor.getString(9);
                        }
                        final String _tmpOrderType;
                        if (_cursor.isNull(10)) {
                            _tmpOrderType = null;
                        } else {
                            _tmpOrderType = _cursor.getString(10);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(11)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(11);
                        }
                        final String _tmpPickupDatetime;
                        if (_cursor.isNull(12)) {
                            _tmpPickupDatetime = null;
                        } else {
                            _tmpPickupDatetime = _cursor.getString(12);
                        }
                        final String _tmpExpectedDeliveryTime;
                        if (_cursor.isNull(13)) {
                            _tmpExpectedDeliveryTime = null;
                        } else {
                            _tmpExpectedDeliveryTime = _cursor.getString(13);
                        }
                        final Double _tmpCashOnDelivery;
                        if (_cursor.isNull(14)) {
                            _tmpCashOnDelivery = null;
                        } else {
                            _tmpCashOnDelivery = _cursor.getDouble(14);
                        }
                        final Double _tmpShippingCharges;
                        if (_cursor.isNull(15)) {
                            _tmpShippingCharges = null;
                        } else {
                            _tmpShippingCharges = _cursor.getDouble(15);
                        }
                        final List<CostComponentModel> _tmpCostComponents;
                        final String _tmp_6;
                        if (_cursor.isNull(16)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(16);
                        }
                        _tmpCostComponents = __tripConverter.toCostComponentModel(_tmp_6);
                        final String _tmpPaymentMode;
                        if (_cursor.isNull(17)) {
                            _tmpPaymentMode = null;
                        } else {
                            _tmpPaymentMode = _cursor.getString(17);
                        }
                        final String _tmpPaymentStatus;
                        if (_cursor.isNull(18)) {
                            _tmpPaymentStatus = null;
                        } else {
                            _tmpPaymentStatus = _cursor.getString(18);
                        }
                        final List<String> _tmpItems;
                        final String _tmp_7;
                        if (_cursor.isNull(19)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(19);
                        }
                        _tmpItems = __tripConverter.fromString(_tmp_7);
                        final CustomerModel _tmpCustomer;
                        final String _tmp_8;
                        if (_cursor.isNull(20)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(20);
                        }
                        _tmpCustomer = __tripConverter.toCustomerModel(_tmp_8);
                        final String _tmpCustomerContract;
                        if (_cursor.isNull(21)) {
                            _tmpCustomerContract = null;
                        } else {
                            _tmpCustomerContract = _cursor.getString(21);
                        }
                        final Labour _tmpLabour;
                        final String _tmp_9;
                        if (_cursor.isNull(22)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(22);
                        }
                        _tmpLabour = __tripConverter.toLabour(_tmp_9);
                        final Double _tmpTotalAmount;
                        if (_cursor.isNull(23)) {
                            _tmpTotalAmount = null;
                        } else {
                            _tmpTotalAmount = _cursor.getDouble(23);
                        }
                        final Boolean _tmpIsPodRequired;
                        final Integer _tmp_10;
                        if (_cursor.isNull(24)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(24);
                        }
                        _tmpIsPodRequired = _tmp_10 == null ? null : _tmp_10 != 0;
                        final Boolean _tmpIsOtpRequired;
                        final Integer _tmp_11;
                        if (_cursor.isNull(25)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getInt(25);
                        }
                        _tmpIsOtpRequired = _tmp_11 == null ? null : _tmp_11 != 0;
                        final String _tmpOtp;
                        if (_cursor.isNull(26)) {
                            _tmpOtp = null;
                        } else {
                            _tmpOtp = _cursor.getString(26);
                        }
                        final List<Assets> _tmpAssets;
                        final String _tmp_12;
                        if (_cursor.isNull(27)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(27);
                        }
                        _tmpAssets = __tripConverter.toAssets(_tmp_12);
                        final Boolean _tmpIsItemsVerified;
                        final Integer _tmp_13;
                        if (_cursor.isNull(28)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(28);
                        }
                        _tmpIsItemsVerified = _tmp_13 == null ? null : _tmp_13 != 0;
                        final Boolean _tmpIsAssetsCaptured;
                        final Integer _tmp_14;
                        if (_cursor.isNull(29)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getInt(29);
                        }
                        _tmpIsAssetsCaptured = _tmp_14 == null ? null : _tmp_14 != 0;
                        final Boolean _tmpCallMasking;
                        final Integer _tmp_15;
                        if (_cursor.isNull(30)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getInt(30);
                        }
                        _tmpCallMasking = _tmp_15 == null ? null : _tmp_15 != 0;
                        final String _tmpDeliveryInstructions;
                        if (_cursor.isNull(31)) {
                            _tmpDeliveryInstructions = null;
                        } else {
                            _tmpDeliveryInstructions = _cursor.getString(31);
                        }
                        final List<SkuModel> _tmpOrderLines;
                        final String _tmp_16;
                        if (_cursor.isNull(32)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(32);
                        }
                        _tmpOrderLines = __tripConverter.toSkuModel(_tmp_16);
                        final double _tmpCashCollected;
                        _tmpCashCollected = _cursor.getDouble(33);
                        final Boolean _tmpIsReturnOrder;
                        final Integer _tmp_17;
                        if (_cursor.isNull(34)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getInt(34);
                        }
                        _tmpIsReturnOrder = _tmp_17 == null ? null : _tmp_17 != 0;
                        _item_1 = new OrderModel(_tmp_3, _tmpId, _tmpStopId, _tmpTripId, _tmpOrderWorkflowId, _tmpShippingAddress, _tmpPickupAddress, _tmpNumOfStops, _tmpNumber, _tmpReferenceNumber, _tmpOrderType, _tmpStatus, _tmpPickupDatetime, _tmpExpectedDeliveryTime, _tmpCashOnDelivery, _tmpShippingCharges, _tmpCostComponents, _tmpPaymentMode, _tmpPaymentStatus, _tmpItems, _tmpCustomer, _tmpCustomerContract, _tmpLabour, _tmpTotalAmount, _tmpIsPodRequired, _tmpIsOtpRequired, _tmpOtp, _tmpAssets, _tmpIsItemsVerified, _tmpIsAssetsCaptured, _tmpCallMasking, _tmpDeliveryInstructions, _tmpOrderLines, _tmpCashCollected, _tmpIsReturnOrder);
                        // A later order for the same stop overwrites an earlier one, so each stop
                        // ends up with at most one order.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends StopDetail objects to each trip's list. Keys are trip ids whose lists start empty,
     * and each stop found for a trip is added with its order.
     */
    private void __fetchRelationshipstopsAscomMellefenModelTripsStopsStopDetail(final LongSparseArray<ArrayList<StopDetail>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // true marks list values, so the helper treats each key's value as a collection to
            // fill.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipstopsAscomMellefenModelTripsStopsStopDetail(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the 13 stop columns in the order the loop reads them, 0 to 12.
        _stringBuilder.append("SELECT `id`,`tripId`,`status`,`sequence`,`start_time`,`reach_time`,`shipping_address`,`packages`,`stop_type`,`hub_order_list`,`total_order_lines`,`is_stop_optimized`,`is_fake_attempt` FROM `stops` WHERE `tripId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // true lets the helper copy the rows, because this cursor is walked twice: first for stop
        // ids, then to build the stops.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // The tripId column groups stops under their trips. If it is missing, all lists stay
            // empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // A second, nested map, keyed by stop id, for the orders of the stops just read.
            final LongSparseArray<OrderModel> _collectionOrders = new LongSparseArray<OrderModel>();
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // Column 0 is the stop id; each one is registered with a null placeholder.
                _tmpKey = _cursor.getLong(0);
                _collectionOrders.put(_tmpKey, null);
            }
            // Rewinds so the building pass starts at the first stop again.
            _cursor.moveToPosition(-1);
            // Loads each stop's order by stopId before any StopDetail is built, so the lookups
            // below find them.
            __fetchRelationshipordersAscomMellefenModelTripsOrdersOrderModel_1(_collectionOrders);
            while (_cursor.moveToNext()) {
                final long _tmpKey_1;
                // tripId is read without a null check; the stop adapters always bind it.
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                final ArrayList<StopDetail> _tmpRelation;
                // The list is absent only for a trip id that was not requested, and such rows are
                // skipped.
                _tmpRelation = _map.get(_tmpKey_1);
                if (_tmpRelation != null) {
                    final StopDetail _item_1;
                    final StopModel _tmpStop;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(0);
                    final long _tmpTripId;
                    _tmpTripId = _cursor.getLong(1);
                    final String _tmpStatus;
                    if (_cursor.isNull(2)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(2);
                    }
                    final Integer _tmpSequence;
                    if (_cursor.isNull(3)) {
                        _tmpSequence = null;
                    } else {
                        _tmpSequence = _cursor.getInt(3);
                    }
                    final String _tmpStartTime;
                    if (_cursor.isNull(4)) {
                        _tmpStartTime = null;
                    } else {
                        _tmpStartTime = _cursor.getString(4);
                    }
                    final String _tmpReachTime;
                    if (_cursor.isNull(5)) {
                        _tmpReachTime = null;
                    } else {
                        _tmpReachTime = _cursor.getString(5);
                    }
                    final ShippingAddressModel _tmpShippingAddress;
                    final String _tmp;
                    if (_cursor.isNull(6)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(6);
                    }
                    _tmpShippingAddress = __tripConverter.toShippingAddressModel(_tmp);
                    final List<String> _tmpPackages;
                    final String _tmp_1;
                    if (_cursor.isNull(7)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(7);
                    }
                    _tmpPackages = __tripConverter.fromString(_tmp_1);
                    final String _tmpStopType;
                    if (_cursor.isNull(8)) {
                        _tmpStopType = null;
                    } else {
                        _tmpStopType = _cursor.getString(8);
                    }
                    final List<String> _tmpHubOrderList;
                    final String _tmp_2;
                    if (_cursor.isNull(9)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(9);
                    }
                    _tmpHubOrderList = __tripConverter.fromString(_tmp_2);
                    final Integer _tmpTotalOrderLines;
                    if (_cursor.isNull(10)) {
                        _tmpTotalOrderLines = null;
                    } else {
                        _tmpTotalOrderLines = _cursor.getInt(10);
                    }
                    final Boolean _tmpIsStopOptimized;
                    final Integer _tmp_3;
                    if (_cursor.isNull(11)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(11);
                    }
                    _tmpIsStopOptimized = _tmp_3 == null ? null : _tmp_3 != 0;
                    final Boolean _tmpIsFakeAttempt;
                    final Integer _tmp_4;
                    if (_cursor.isNull(12)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(12);
                    }
                    _tmpIsFakeAttempt = _tmp_4 == null ? null : _tmp_4 != 0;
                    _tmpStop = new StopModel(_tmpId, _tmpTripId, _tmpStatus, _tmpSequence, _tmpStartTime, _tmpReachTime, _tmpShippingAddress, _tmpPackages, _tmpStopType, _tmpHubOrderList, _tmpTotalOrderLines, _tmpIsStopOptimized, _tmpIsFakeAttempt);
                    final OrderModel _tmpOrders;
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(0);
                    // Gives the order whose stopId equals this stop's id, or null.
                    _tmpOrders = _collectionOrders.get(_tmpKey_2);
                    _item_1 = new StopDetail(_tmpStop, _tmpOrders);
                    // Stops are added in cursor order. The query has no ORDER BY, so the list is
                    // not sorted by sequence here.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends TripWorkFlow objects to each trip's list. Keys are trip ids with empty lists, filled
     * from trip_workflows rows whose tripId matches.
     */
    private void __fetchRelationshiptripWorkflowsAscomMellefenModelTripsWorkflowTripWorkFlow(
            final LongSparseArray<ArrayList<TripWorkFlow>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // A list relation, so true is passed, just as for stops and POD records.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshiptripWorkflowsAscomMellefenModelTripsWorkflowTripWorkFlow(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // 13 workflow columns, read below by position 0 to 12.
        _stringBuilder.append("SELECT `id`,`tripId`,`name`,`screens`,`wms_trip`,`is_reorder`,`can_complete_trip`,`can_cancel_trip`,`can_scan_orders`,`optimise_route`,`end_trip_otp`,`odometer_proof`,`enable_hypertrack` FROM `trip_workflows` WHERE `tripId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // One pass only, so no copy is needed.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                // Workflows with a NULL tripId belong to no trip and are skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // The null check skips rows whose trip was not requested.
                    final ArrayList<TripWorkFlow> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final TripWorkFlow _item_1;
                        final int _tmpId;
                        // The workflow id is read as an int, matching the int id the model is
                        // constructed with.
                        _tmpId = _cursor.getInt(0);
                        final Long _tmpTripId;
                        if (_cursor.isNull(1)) {
                            _tmpTripId = null;
                        } else {
                            _tmpTripId = _cursor.getLong(1);
                        }
                        final String _tmpName;
                        // The name is read without a null check; both adapters always bind it.
                        _tmpName = _cursor.getString(2);
                        final List<ScreenModel> _tmpScreens;
                        final String _tmp;
                        if (_cursor.isNull(3)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(3);
                        }
                        _tmpScreens = __tripConverter.toScreenModel(_tmp);
                        final boolean _tmpWmsTrip;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(4);
                        // A stored 1 gives true and 0 gives false; these flags have no null state.
                        _tmpWmsTrip = _tmp_1 != 0;
                        final boolean _tmpIsReorder;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(5);
                        _tmpIsReorder = _tmp_2 != 0;
                        final boolean _tmpCanCompleteTrip;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(6);
                        _tmpCanCompleteTrip = _tmp_3 != 0;
                        final boolean _tmpCanCancelTrip;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(7);
                        _tmpCanCancelTrip = _tmp_4 != 0;
                        final boolean _tmpCanScanOrders;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(8);
                        _tmpCanScanOrders = _tmp_5 != 0;
                        final boolean _tmpOptimiseRoute;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(9);
                        _tmpOptimiseRoute = _tmp_6 != 0;
                        final boolean _tmpEndTripOtp;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(10);
                        _tmpEndTripOtp = _tmp_7 != 0;
                        final boolean _tmpOdometerProof;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(11);
                        _tmpOdometerProof = _tmp_8 != 0;
                        final Boolean _tmpEnableHyperTrack;
                        final Integer _tmp_9;
                        if (_cursor.isNull(12)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(12);
                        }
                        // Only this last flag keeps the tri-state decoding, since it is the one
                        // nullable workflow column.
                        _tmpEnableHyperTrack = _tmp_9 == null ? null : _tmp_9 != 0;
                        _item_1 = new TripWorkFlow(_tmpId, _tmpTripId, _tmpName, _tmpScreens, _tmpWmsTrip, _tmpIsReorder, _tmpCanCompleteTrip, _tmpCanCancelTrip, _tmpCanScanOrders, _tmpOptimiseRoute, _tmpEndTripOtp, _tmpOdometerProof, _tmpEnableHyperTrack);
                        // Appended in cursor order; duplicate tripIds simply add more entries to
                        // the same list.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends PODModel objects to each trip's list, taken from pod_details rows whose tripId is
     * among the keys.
     */
    private void __fetchRelationshippodDetailsAscomMellefenModelTripsOrdersPODModel(
            final LongSparseArray<ArrayList<PODModel>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshippodDetailsAscomMellefenModelTripsOrdersPODModel(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // 11 POD columns in the same order as the insert adapter, read by position 0 to 10.
        _stringBuilder.append("SELECT `id`,`tripId`,`orderNumber`,`locDetails`,`podImagePaths`,`imagePath`,`doc_type`,`orderList`,`date_time`,`json_data`,`upload_status` FROM `pod_details` WHERE `tripId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // The key is read without an isNull check, because the POD adapter always binds
                // tripId as a long.
                final ArrayList<PODModel> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final PODModel _item_1;
                    final String _tmpId;
                    // Position 0 is the string id, read directly because it is the record's key.
                    _tmpId = _cursor.getString(0);
                    final long _tmpTripId;
                    _tmpTripId = _cursor.getLong(1);
                    final String _tmpOrderNumber;
                    if (_cursor.isNull(2)) {
                        _tmpOrderNumber = null;
                    } else {
                        _tmpOrderNumber = _cursor.getString(2);
                    }
                    final String _tmpLocDetails;
                    if (_cursor.isNull(3)) {
                        _tmpLocDetails = null;
                    } else {
                        _tmpLocDetails = _cursor.getString(3);
                    }
                    final List<String> _tmpPodImagePaths;
                    final String _tmp;
                    if (_cursor.isNull(4)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(4);
                    }
                    // Both list columns are rebuilt with fromString, exactly as podList does.
                    _tmpPodImagePaths = __tripConverter.fromString(_tmp);
                    final String _tmpImagePath;
                    if (_cursor.isNull(5)) {
                        _tmpImagePath = null;
                    } else {
                        _tmpImagePath = _cursor.getString(5);
                    }
                    final String _tmpDocType;
                    if (_cursor.isNull(6)) {
                        _tmpDocType = null;
                    } else {
                        _tmpDocType = _cursor.getString(6);
                    }
                    final List<String> _tmpOrderList;
                    final String _tmp_1;
                    if (_cursor.isNull(7)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(7);
                    }
                    _tmpOrderList = __tripConverter.fromString(_tmp_1);
                    final String _tmpDateTime;
                    if (_cursor.isNull(8)) {
                        _tmpDateTime = null;
                    } else {
                        _tmpDateTime = _cursor.getString(8);
                    }
                    final JSONObject _tmpJsonData;
                    final String _tmp_2;
                    if (_cursor.isNull(9)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(9);
                    }
                    // Stored JSON text is rebuilt into a JSONObject; NULL is passed on to the
                    // converter as null.
                    _tmpJsonData = __tripConverter.fromJsonString(_tmp_2);
                    final PODModel.UploadStatus _tmpUploadStatus;
                    final String _tmp_3;
                    if (_cursor.isNull(10)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(10);
                    }
                    // Stored text becomes an UploadStatus, whether it was written by the adapter
                    // or by updatePODStatus.
                    _tmpUploadStatus = __tripConverter.toUploadStatus(_tmp_3);
                    _item_1 = new PODModel(_tmpId, _tmpTripId, _tmpOrderNumber, _tmpLocDetails, _tmpPodImagePaths, _tmpImagePath, _tmpDocType, _tmpOrderList, _tmpDateTime, _tmpJsonData, _tmpUploadStatus);
                    // Records are added in cursor order. No ORDER BY is given, so they are not
                    // sorted by date or status.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed even when the early return for a missing key column is taken.
            _cursor.close();
        }
    }
}
