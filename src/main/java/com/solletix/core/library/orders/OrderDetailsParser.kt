/*
 * Converts one order-detail JSON model into the app's OrderDetails model and stores the result in
 * the DataCore. The parse method drives the work. It reuses OrdersParser for items, barcode and
 * order status, and hands totals, payments, shipments and source to the private helpers here. Each
 * status and source string goes through an exact-match when, and anything unrecognised or null
 * falls to an UNKNOWN value.
 */
package com.solletix.core.library.orders

import com.solletix.core.jsonmodels.Payment
import com.solletix.core.jsonmodels.Shipment
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.orders.OrderDetails
import com.solletix.core.models.orders.Totals

class OrderDetailsParser {

    companion object {
        /**
         * The object returned is the same one passed to dataCore.putEntity. Storing happens before
         * return, so an exception from putEntity propagates and no result is returned.
         */
        fun parse(dataCore: DataCore, details: com.solletix.core.jsonmodels.Order_detail): OrderDetails {
            val billing_address = details.billing_address
            // A missing items list becomes an empty list, whereas payments and shipments below
            // stay null when absent, so consumers must treat those two as nullable.
            val items = details.items?.mapNotNull {
                OrdersParser.itemParse(it)
            }.orEmpty()
            // Null entries inside these lists are dropped, because the helpers return null for
            // them and mapNotNull discards those.
            val payments = details.payments?.mapNotNull { paymentParse(it) }
            val shipments = details.shipments?.mapNotNull { shipmentParse(it) }
            val totals = totalsParse(details.totals)
            val barcode = OrdersParser.barcodeParse(details.barcode)
            // source is mapped from its raw string, and a null source reaches the else branch and
            // gives UNKNOWN.
            return OrderDetails(
                id = details.id,
                billingAddress = billing_address,
                creationDate  = details.creation_date,
                currencyCode = details.currency_code,
                items = items,
                number = details.number,
                payments = payments,
                pricesIncludeTax = details.prices_include_tax,
                shipments = shipments,
                source = sourceParse(details.source?.value()),
                status = OrdersParser.statusParse(details.status),
                totals = totals,
                barcode = barcode,
                trackingUrl = details.tracking_url
            ).also { dataCore.putEntity(it) }
        }

        /**
         * The five amounts are copied unchanged, and a null totals block yields null rather than a
         * zeroed Totals.
         */
        private fun totalsParse(totals: com.solletix.core.jsonmodels.Totals?) : Totals? {
            if (totals == null) {
                return null
            }
            return Totals(
                discount = totals.discount,
                grandTotal = totals.grand_total,
                shipping = totals.shipping,
                subTotal = totals.sub_total,
                tax = totals.tax
            )
        }

        private fun shipmentParse(shipment: Shipment?) : com.solletix.core.models.orders.Shipment? {
            if (shipment == null) {
                return null
            }
            return com.solletix.core.models.orders.Shipment(
                address = shipment.address,
                methodName = shipment.method_name,
                status = shipmentStatusParse(shipment.status.value())
            )
        }

        /**
         * Matching is exact and case-sensitive, so "Shipped" or "in_transit" both give UNKNOWN.
         */
        private fun shipmentStatusParse(
            status: String?
        ): com.solletix.core.models.orders.Shipment.Status = when (status) {
            "delivered" -> com.solletix.core.models.orders.Shipment.Status.DELIVERED
            "not_shipped" -> com.solletix.core.models.orders.Shipment.Status.NOT_SHIPPED
            "shipped" -> com.solletix.core.models.orders.Shipment.Status.SHIPPED
            else -> com.solletix.core.models.orders.Shipment.Status.UNKNOWN
        }

        /**
         * A missing payment status is accepted here, and its null reaches the else branch of
         * paymentStatusParse to give UNKNOWN.
         */
        private fun paymentParse(payment: Payment?) : com.solletix.core.models.orders.Payment? {
            if (payment == null) {
                return null
            }
            return com.solletix.core.models.orders.Payment(
                amount = payment.amount,
                methodName = payment.method_name,
                status = paymentStatusParse(payment.status?.value())
            )
        }

        private fun paymentStatusParse(
            status: String?
        ): com.solletix.core.models.orders.Payment.Status = when (status) {
            "refunded" -> com.solletix.core.models.orders.Payment.Status.REFUNDED
            "paid" -> com.solletix.core.models.orders.Payment.Status.PAID
            "not_paid" -> com.solletix.core.models.orders.Payment.Status.NOT_PAID
            else -> com.solletix.core.models.orders.Payment.Status.UNKNOWN
        }

        /**
         * Only the lower-case strings app, web and store are recognised, so "kiosk" yields
         * UNKNOWN.
         */
        private fun sourceParse(
            source: String?
        ): OrderDetails.Source = when (source) {
            "app" -> OrderDetails.Source.APP
            "web" -> OrderDetails.Source.WEB
            "store" -> OrderDetails.Source.STORE
            else -> OrderDetails.Source.UNKNOWN
        }
    }
}
