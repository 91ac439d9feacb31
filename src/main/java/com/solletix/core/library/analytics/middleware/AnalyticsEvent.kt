/*
 * Builds analytics events from an id, an event name and a map of extra parameters, and converts
 * them to and from flat JSON. Callers create an event, chain addParam calls, then call getJson or
 * getJsonElement. Gson writes only id and event, and the parameters are merged in beside them as
 * top-level properties. fromJson reverses this for string and number values only. The nested
 * objects hold the string names used for screens, events, parameter keys and product list types.
 */
package com.solletix.core.library.analytics.middleware

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.solletix.core.library.util.GsonUtils

/**
 * Both properties are mutable and are the only fields Gson serializes for this class, under the
 * "id" and "event" keys.
 */
class AnalyticsEvent(@field:SerializedName(value = ANALYTICS_KEY_ID) var id: String, @field:SerializedName(
    value = ANALYTICS_KEY_EVENT
) var event: String) {
    /**
     * Transient, so Gson skips it in toJsonTree and getJsonElement writes its entries by hand. The
     * map is public, so entries can bypass the addParam overloads, but only Number, String and
     * ArrayList values reach the JSON.
     */
    @Transient
    var params: MutableMap<String, Any> = HashMap()

    /**
     * A null value is stored as the text "null", so the JSON gets that string rather than a JSON
     * null. An existing key is overwritten, and the same event is returned for chaining.
     */
    fun addParam(key: String, value: String?): AnalyticsEvent {
        params[key] = optionalString(value)
        return this
    }

    /**
     * Keeps the Number subtype as given, so Int and Double values stay numeric in the output.
     */
    fun addParam(key: String, value: Number): AnalyticsEvent {
        params[key] = value
        return this
    }

    /**
     * The list is stored by reference, so changes made to it before getJsonElement runs show up in
     * the serialized JSON array.
     */
    fun addParam(key: String, list: ArrayList<*>): AnalyticsEvent {
        params[key] = list
        return this
    }

    /**
     * When the condition holds, a null value still becomes the string "null" through addParam.
     * When it is false, the map is left untouched.
     */
    fun addParamConditional(
        key: String,
        value: String?,
        conditionIsTrue: Boolean
    ): AnalyticsEvent {
        if (conditionIsTrue) {
            addParam(key, value)
        }
        return this
    }

    /**
     * Unlike the String variant, a null value is skipped even when the condition holds. A non-null
     * Double goes to the Number overload.
     */
    fun addParamConditional(
        key: String,
        value: Double?,
        conditionIsTrue: Boolean
    ): AnalyticsEvent {
        if (conditionIsTrue && value != null) {
            addParam(key, value)
        }
        return this
    }

    /**
     * Gson first yields an object with only id and event, then each parameter is added at the top
     * level. add and addProperty replace an existing key, so a parameter named "id" or "event"
     * overrides the event's own value. Example: createEvent("e1", "view_item").addParam("price",
     * 9.5).addParam("title", null) gives id "e1", event "view_item", price 9.5 and title "null".
     */
    fun getJsonElement(): JsonElement {
        val json = GsonUtils.gson.toJsonTree(this, AnalyticsEvent::class.java)
        for (param in params.entries) {
            // A value that is none of the three checked types, such as a Boolean or a map put
            // straight into params, is left out without notice.
            if (param.value is Number) {
                json.asJsonObject.addProperty(param.key, param.value as Number)
            } else if (param.value is String) {
                json.asJsonObject.addProperty(param.key, param.value as String)
            } else if (param.value is ArrayList<*>) {
                // Only ArrayList passes this test, so other List types placed in params are
                // dropped.
                json.asJsonObject.add(param.key, GsonUtils.gson.toJsonTree(param.value))
            }
        }
        return json
    }

    /**
     * Compact text of getJsonElement, in the form fromJson parses back.
     */
    fun getJson(): String {
        return getJsonElement().toString()
    }

    /**
     * Screen name constants. SEARCH has the same text as Event.SEARCH and ProductListType.SEARCH.
     */
    object Screen {
        const val HOME = "home"
        const val FAVORITES = "favorites"
        const val LOOKBOOKS_OVERVIEW = "lookbooks_overview"
        const val ACCOUNT = "account"
        const val ACCOUNT_LOGIN = "account_login"
        const val ACCOUNT_LOGIN_RESET_PASSWORD = "account_login_reset_password"
        const val ACCOUNT_CREATE = "account_create"
        const val ACCOUNT_ACTIVATE = "account_activate"
        const val ACCOUNT_EDIT = "account_edit"
        const val SEARCH = "search"
        const val SETTINGS = "settings"
        const val SETTINGS_COUNTRY_PICKER = "settings_country_picker"
        const val CHECKOUT_LOGIN = "checkout_login"
        const val CHECKOUT_ADDRESS = "checkout_address"
        const val CHECKOUT_PAYMENT_METHOD = "checkout_payment_method"
        const val CHECKOUT_SHIPPING_METHOD = "checkout_shipping_method"
        const val CHECKOUT_PICKUP_POINTS = "checkout_pickup_points"
        const val CHECKOUT_OVERVIEW = "checkout_overview"
        const val CHECKOUT_LOADING = "checkout_loading"
        const val CHECKOUT_PASSWORD_RECOVERY = "checkout_password_recovery"
        const val ONBOARDING_LOYALTY = "onboarding_loyalty"
        const val ONBOARDING_PUSH = "onboarding_push"
        const val ONBOARDING_ACCOUNT = "onboarding_account"
    }

    /**
     * Values for the event field. Most match their constant name in lower case, but a few differ,
     * for example FILTER_VALUE_CHANGED is "filter_value_change" and ACCOUNT_SIGN_UP is "sign_up".
     */
    object Event {
        const val ADD_TO_CART = "add_to_cart"
        const val APP_OPEN = "app_open"
        const val APPLICATION_FINISHED_LOADING = "application_finished_loading"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val CART_PROCEED_TO_CHECKOUT = "cart_proceed_to_checkout"
        const val CHECKOUT_ABANDONED = "checkout_abandoned"
        const val CHECKOUT_FAILED = "checkout_failed"
        const val CHECKOUT_PAYMENT_ABANDONED = "checkout_payment_abandoned"
        const val CHECKOUT_PAYMENT_PRESENTED = "checkout_payment_presented"
        const val CHECKOUT_SCREEN_SUBMISSION = "checkout_screen_submission"
        const val CHECKOUT_SUCCEEDED = "checkout_succeeded"
        const val CUSTOMER_CARD_OPENED = "customer_card_opened"
        const val CUSTOMER_CARD_TAPPED = "customer_card_tapped"
        const val ECOMMERCE_PURCHASE = "ecommerce_purchase"
        const val FAVORITES_ADD_PRODUCT = "favorites_add_product"
        const val FAVORITES_REMOVE_PRODUCT = "favorites_remove_product"
        const val FILTER_VALUE_CHANGED = "filter_value_change"
        const val FILTERING_AND_SORTING_PICKER_OPEN = "filtering_and_sorting_picker_open"
        const val FILTERING_AND_SORTING_PICKER_CLOSE = "filtering_and_sorting_picker_close"
        const val FILTERING_AND_SORTING_PICKER_RESET = "filtering_and_sorting_picker_reset"
        const val FILTERING_AND_SORTING_ENDED = "filtering_and_sorting_ended"
        const val HOME_TILE_TAPPED = "home_tile_tapped"
        const val LAUNCH_DEEP_LINK = "launch_deep_link"
        const val MENU_ITEM_TAPPED = "menu_item_tapped"
        const val METADATA_CHANGE = "metadata_change"
        const val NAVIGATION_BAR_BACK_BUTTON_TAPPED = "navigation_bar_back_button_tapped"
        const val NAVIGATION_BAR_CART_BUTTON_TAPPED = "navigation_bar_cart_button_tapped"
        const val ONBOARDING_ACCOUNT_SET_UP_TAPPED = "onboarding_account_set_up_tapped"
        const val ONBOARDING_ACCOUNT_SKIP_TAPPED = "onboarding_account_skip_tapped"
        const val ONBOARDING_DISMISS_TAPPED = "onboarding_dismiss_tapped"
        const val ONBOARDING_LOYALTY_JOIN_TAPPED = "onboarding_loyalty_join_tapped"
        const val ONBOARDING_LOYALTY_SKIP_TAPPED = "onboarding_loyalty_skip_tapped"
        const val ONBOARDING_PUSH_NO_TAPPED = "onboarding_push_no_tapped"
        const val ONBOARDING_PUSH_YES_TAPPED = "onboarding_push_yes_tapped"
        const val PRODUCT_LIST_PRODUCT_TAPPED = "product_list_product_tapped"
        const val PRODUCT_LIST_VIEW_ALL_BUTTON_TAPPED = "product_list_view_all_button_tapped"
        const val PROMOTION_PRESENTED = "promotion_presented"
        const val PROMOTION_POPOVER_PRESENTED = "promotion_popover_presented"
        const val PUSH_OPENED = "push_opened"
        const val PUSH_RECEIVED = "push_received"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val SEARCH = "search"
        const val SEARCH_CATEGORIES_MENU_ITEM_TAPPED = "search_categories_menu_item_tapped"
        const val SELECT_ITEM = "select_item"
        const val SETTINGS_CAT_NOTE_SWITCH_CHANGED = "settings_cat_note_switch_changed"
        const val SETTINGS_VID_DATA_SWITCH_CHANGED = "settings_vid_data_switch_changed"
        const val SORT_ORDER_SELECTED = "sort_order_selected"
        const val STORY_PAGE_ACTION_BUTTON_TAPPED = "story_page_action_button_tapped"
        const val VIEW_CART = "view_cart"
        const val VIEW_ITEM = "view_item"
        const val VIEW_ITEM_LIST = "view_item_list"
        const val VIEW_SCREEN = "view_screen"
        const val VIEW_SEARCH_RESULTS = "view_search_results"
        const val ACCOUNT_RESET_PASSWORD_SUBMITTED = "account_reset_pwd_submitted"
        const val ACCOUNT_SIGN_UP = "sign_up"
        const val ACCOUNT_LOGIN_SUBMITTED = "account_login_submitted"
        const val ACCOUNT_LOGIN_SUCCEEDED = "account_login_succeeded"
        const val ACCOUNT_LOGIN_FAILED = "account_login_failed"
        const val ACCOUNT_CREATE_SUBMITTED = "account_create_submitted"
        const val ACCOUNT_CREATE_SUCCEEDED = "account_create_succeeded"
        const val ACCOUNT_CREATE_FAILED = "account_create_failed"
        const val ACCOUNT_ACTIVATE_SUBMITTED = "account_activate_submitted"
        const val ACCOUNT_ACTIVATE_SUCCEEDED = "account_activate_succeeded"
        const val ACCOUNT_ACTIVATE_FAILED = "account_activate_failed"
        const val ACCOUNT_EDIT_SAVE_TAPPED = "account_edit_save_tapped"
        const val ACCOUNT_LOGOUT_TAPPED = "account_logout_tapped"
        const val ACCOUNT_CREATE_LOGIN_TAPPED = "account_create_login_tapped"
        const val ACCOUNT_LOGIN_RESET_PASSWORD_TAPPED = "account_login_reset_pwd_tapped"
        const val BACK_IN_STOCK_NOTIFY_CANCEL = "back_in_stock_notify_cancel"
        const val BACK_IN_STOCK_NOTIFY_SUCCESS = "back_in_stock_notify_success"
        const val BACK_IN_STOCK_NOTIFY_FAILURE = "back_in_stock_notify_failure"
        const val BACK_IN_STOCK_NOTIFY_SHOW = "back_in_stock_notify_show"
        const val BACK_IN_STOCK_NOTIFY_TAPPED = "back_in_stock_notify_tapped"
        const val BACK_IN_STOCK_NOTIFY_PUSH_PERMISSION_ON = "back_in_stock_notify_push_permission_on"
    }

    /**
     * Parameter keys. ID has the same text as ANALYTICS_KEY_ID, so when used as a parameter it
     * overrides the event id in getJsonElement, and fromJson reads it back as the id.
     */
    object Param {
        const val ID = "id"
        const val TITLE = "title"
        const val TILE_ID = "tile_id"
        const val CATEGORY_TITLE = "category_title"
        const val NOTIFICATION_ID = "notification_id"
        const val PAYLOAD = "payload"
        const val SCREEN_NAME = "screen_name"
        const val SECTION_NAME = "section_name"
        const val INSTALLATION_ID = "installation_id"
        const val REASON = "reason"
        const val PROGRESS = "progress"
        const val PLACEMENT = "placement"
        const val FILTER = "filter"
        const val VALUE = "value"
        const val LIST_TYPE = "list_type"
        const val LIST_LOCATION = "list_location"
        const val LIST_TITLE = "list_title"
        const val SORT_ORDER = "sort_order"
        const val URL = "url"
        const val DEEP_LINK_URI = "deep_link_uri"
        const val TYPE = "type"
        const val CART_ID = "cart_id"
        const val CHECKOUT_ID = "checkout_id"
        const val TRANSACTION_ID = "transaction_id"
        const val CURRENCY = "currency"
        const val SHIPPING = "shipping"
        const val TAX = "tax"
        const val COUPON = "coupon"
        const val ITEMS = "items"
        const val TIME_ELAPSED_SINCE_CREATION = "time_elapsed_since_creation"
        const val SEARCH_TERM = "search_term"
        const val PRODUCT_ID = "product_id"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val ITEM_CATEGORY = "item_category"
        const val QUANTITY = "quantity"
        const val PRICE = "price"
        const val DISCOUNT = "discount"
        const val CATEGORY_ID = "category_id"
        const val STORY_ID = "story_id"
        const val STORY_PAGE_ID = "story_page_id"
    }

    /**
     * Names for kinds of product list, some sharing text with Screen constants.
     */
    object ProductListType {
        const val SEARCH = "search"
        const val PRODUCT_LIST = "product_list"
        const val CATEGORY = "category"
        const val FAVORITES = "favorites"
        const val RECOMMENDATIONS = "recommendations"
    }

    companion object {
        /**
         * fromJson reads these same keys as literal strings, so renaming one here alone would stop
         * parsed events from matching serialized ones.
         */
        const val ANALYTICS_KEY_ID = "id"
        const val ANALYTICS_KEY_EVENT = "event"

        /**
         * Same as the constructor, with type becoming the event field.
         */
        fun createEvent(id: String, type: String): AnalyticsEvent {
            return AnalyticsEvent(id, type)
        }

        /**
         * Returns null instead of throwing when the text is not a JSON object or lacks a
         * string-readable "id" or "event", since every Throwable is caught. The round trip is
         * partial: arrays, nested objects, booleans and JSON nulls are skipped, so list parameters
         * are lost. A parameter written as "null" comes back as that string.
         */
        fun fromJson(json: String): AnalyticsEvent? {
            return try {
                val jsonObject = JsonParser().parse(json).asJsonObject
                val analyticsEvent = AnalyticsEvent(
                    jsonObject["id"].asString,
                    jsonObject["event"].asString)

                // Removed first so that id and event do not also land in params.
                jsonObject.remove("id")
                jsonObject.remove("event")

                for ((key, value) in jsonObject.entrySet()) {
                    if (!value.isJsonPrimitive) continue
                    // A number comes back as the Number Gson parsed, whose class need not match
                    // the one first added.
                    if (value.asJsonPrimitive.isNumber) {
                        analyticsEvent.addParam(key, value.asJsonPrimitive.asNumber)
                    } else if (value.asJsonPrimitive.isString) {
                        analyticsEvent.addParam(key, value.asJsonPrimitive.asString)
                    }
                }

                analyticsEvent
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Turns null into the literal "null" and passes other strings through unchanged.
     */
    private fun optionalString(string: String?): String {
        return string ?: "null";
    }
}
