package com.zaltavik.capp.ui.redenvelopes.activity;

/**
 * Water-drop mall order details for the same extras as RedEnvelopessOrderDetailsActivity, whose
 * screen, actions and bound views (RedEnvelopessOrderDetailsActivity_ViewBinding) it shares.
 */
public class NewWaterOrderDetailsActivity extends RedEnvelopessOrderDetailsActivity {

    @Override
    protected void initInject() {
        // Overridden so inject is called with this subclass as the static type rather than the
        // parent class.
        getActivityComponent().inject(this);
    }
}
