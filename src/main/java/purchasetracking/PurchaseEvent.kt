/*
 * A TrackingEvent that also carries a product id and price besides the template values that fill
 * its config.
 */
package purchasetracking

import com.raltalor.purple.android.tracking.TrackingEvent

class PurchaseEvent(
    private val productId: String,
    private val price: Double,
    templateValues: Map<String, String>
) : TrackingEvent(templateValues) {

    fun productId(): String {
        return productId
    }

    fun price(): Double {
        return price
    }
}
