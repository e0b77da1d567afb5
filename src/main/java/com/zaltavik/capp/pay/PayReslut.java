package com.zaltavik.capp.pay;

/**
 * Outcome of a payment, posted on the RxBus as the data of a SendEvent of type 1003.
 * payType: 1 WeChat Pay, 2 Alipay. errorCode: 0 success, -100 the order cannot be paid in its
 * current state, anything else a failure (for WeChat, the SDK's error code).
 */
public class PayReslut {

    public int payType;
    public int errorCode;

    /**
     * Both fields are public and mutable; receivers read them directly.
     */
    public PayReslut(int payType, int errorCode) {
        this.payType = payType;
        this.errorCode = errorCode;
    }
}
