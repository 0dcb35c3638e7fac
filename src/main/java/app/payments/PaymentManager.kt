/*
 * Holds the payments manager with its application, API and settings, plus the module that makes
 * those settings.
 */
package app.payments

import android.app.Application
import app.api.InAppPaymentsApi

/** In-app payments. No billing service is set up, so nothing is ever paid. */
class PaymentManager(
    val application: Application,
    val inAppPaymentsApi: InAppPaymentsApi,
    val settings: PaymentsSettings,
) {
    val isPaid: Boolean get() = false
}

/** The payment settings the payment module gives. */
class PaymentsSettings

/** The payment module of the singleton graph. */
class PaymentModule {
    /**
     * Each call makes a new, separate settings object.
     */
    fun paymentsSettings() = PaymentsSettings()
}
