/*
 * Wraps the stored sale offer in a nullable sale; Sale declares no fields.
 */
package com.tortator.heyenglish.model.user

/** The sale offer stored as "data_sale_off". */
class SaleOffJSONObject(val sale: Sale?) {
    class Sale
}
