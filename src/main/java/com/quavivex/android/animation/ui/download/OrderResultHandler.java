/*
 * Handler through which DownloadBuyControl learns the outcome of a purchase. Message 1002 reads
 * the buy result saved in ProductsSharedPrefences and branches on its value. Message 1003 only
 * hides the progress indicator; PayConfirmListener schedules it 30 seconds after starting a
 * payment.
 */
package com.quavivex.android.animation.ui.download;

import android.os.Handler;
import android.os.Message;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.ui.products.ProductsSharedPrefences;
import com.umeng.analytics.MobclickAgent;

final class OrderResultHandler extends Handler {
	final DownloadBuyControl control;

	OrderResultHandler(DownloadBuyControl paramDownloadBuyControl) {
		this.control = paramDownloadBuyControl;
	}

	public final void handleMessage(Message paramMessage) {
		if (paramMessage.what == 1002) {
			ProductsSharedPrefences localProductsSharedPrefences = new ProductsSharedPrefences();
			int i = localProductsSharedPrefences.getBuyResult();
			// Results 0 and 1 hand control back to selectOrderIsSuccess without closing anything.
			if ((i == 0) || (i == 1)) {
				this.control.selectOrderIsSuccess();
				return;
			}
			if (2 == i) {
				// Result 2 closes the order dialog and the progress indicator. It then shows a
				// toast when automatic ordering is on, or the success dialog otherwise, and
				// records an analytics event.
				if (this.control.mDialog != null)
					this.control.mDialog.cancel();
				this.control.showProgress(false);
				if (this.control.mAutoOrder) {
					this.control.mActivity.showToast(R.string.dialog_order_success);
				} else {
					this.control.showOrderSuccessDialog(this.control.mActivity.getResources().getString(R.string.dialog_order_close));
				}
				MobclickAgent.onEvent(this.control.mActivity, "orderSuccess");
			} else if ((3 == i) || (4 == i)) {
				if (!this.control.isDownload)
					this.control.buyListener.cancelOrder();
				// Results 3 and 4 remove the chapter whose id matches mSubContentId from
				// mItemBeanList. If ids repeat, the last match wins and only one entry is removed.
				ContentsSerialsItemBean matchedBean = null;
				for (ContentsSerialsItemBean localContentsSerialsItemBean : this.control.mItemBeanList) {
					if (localContentsSerialsItemBean.getContent_id().equals(this.control.mSubContentId))
						matchedBean = localContentsSerialsItemBean;
				}
				// Removal happens after the loop, so the list is not changed while it is being
				// iterated.
				if (matchedBean != null)
					this.control.mItemBeanList.remove(matchedBean);
				this.control.mDialog.cancel();
				if (4 == i)
					this.control.mActivity.showLongToast(R.string.prompt_account_prompt);
				MobclickAgent.onEvent(this.control.mActivity, "orderFail");
			}
		} else if (paramMessage.what == 1003) {
			this.control.showProgress(false);
		}
		super.handleMessage(paramMessage);
	}
}
