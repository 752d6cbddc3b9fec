// Stand-in for a payment (billing) service: the app names no payment package. PayActivity hands it
// the payment it has recorded on the API server; no money moves and the answer is "not paid",
// unless test code has set Billing.testPaid, in which case the answer is "paid".
package billing;

import android.os.Handler;
import android.os.Looper;

public final class Billing {

    /**
     * Only test code sets this. While false every payment is answered as not paid.
     */
    public static volatile boolean testPaid = false;

    private Billing() {
    }

    /**
     * The answer to one payment.
     */
    public static final class PayResult {
        public final String orderCode;
        public final String payWay;
        public final int amount;
        public final boolean paid;
        public final String message;

        PayResult(String orderCode, String payWay, int amount, boolean paid, String message) {
            this.orderCode = orderCode;
            this.payWay = payWay;
            this.amount = amount;
            this.paid = paid;
            this.message = message;
        }
    }

    public interface PayCallback {
        void onPayResult(PayResult result);
    }

    /**
     * Answers on the main thread, after the caller returns, as a payment service would.
     */
    public static void pay(String orderCode, String payWay, int amount, final PayCallback callback) {
        boolean paid = testPaid;
        final PayResult result = new PayResult(orderCode, payWay, amount, paid,
                paid ? "paid" : "not paid: no payment service on this device");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(result);
            }
        });
    }
}
