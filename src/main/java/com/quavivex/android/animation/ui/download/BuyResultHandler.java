/*
 * For message 1002, reads the stored buy result and acts on its code: it closes dialogs, shows a
 * success dialog or toast, asks the buy control to check the order, or drops the pending
 * sub-content item from the control's item list. Message 1003 only hides the progress view. Every
 * branch reads and changes fields owned by the DownloadBuyControl given to the constructor.
 */
package com.quavivex.android.animation.ui.download;

import android.os.Handler;
import android.os.Message;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.ui.products.ProductsSharedPrefences;
import com.umeng.analytics.MobclickAgent;

final class BuyResultHandler extends Handler {
	final DownloadBuyControl buyControl;

	BuyResultHandler(DownloadBuyControl control) {
		buyControl = control;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		if (paramMessage.what == 1002) {
			int result = new ProductsSharedPrefences().getBuyResult();
			switch (result) {
			case 2:// 购买成功关闭等待dialog
				if (buyControl.mDialog != null) {
					buyControl.mDialog.cancel();
				}
				buyControl.showProgress(false);
				if (!buyControl.mAutoOrder) {
					buyControl
							.showOrderSuccessDialog(buyControl.mActivity
									.getResources().getString(
											R.string.buyResultContent));// 订购成功
				} else {
					buyControl.mActivity
							.showToast(R.string.buyResultForBaoyue);// 包月订购成功
				}
				MobclickAgent.onEvent(buyControl.mActivity, "orderSuccess");
				break;
			case 0:
				// Codes 0 and 1 return early, so super.handleMessage is not reached for them.
				buyControl.selectOrderIsSuccess();
				return;
			case 1:
				buyControl.selectOrderIsSuccess();
				return;
			case 3:
			case 4:
				if (buyControl.isDownload) {
				} else {
					buyControl.buyListener.cancelOrder();
				}
				ContentsSerialsItemBean itemBeanList = null;
				// The loop keeps the last item whose content id equals mSubContentId, and only
				// that one item is removed, so any earlier duplicates stay in the list.
				for (ContentsSerialsItemBean itemBean : buyControl.mItemBeanList) {
					if (itemBean.getContent_id().equals(
							buyControl.mSubContentId)) {
						itemBeanList = itemBean;
					}
				}
				if (itemBeanList != null) {
					buyControl.mItemBeanList.remove(itemBeanList);
				}
				buyControl.mDialog.cancel();// 购买失败关闭dialog
				// Code 3 closes the dialog without a message, while code 4 also shows the long
				// error toast.
				if (result == 4) {
					buyControl.mActivity.showLongToast(R.string.buyResultError);
				}
				MobclickAgent.onEvent(buyControl.mActivity, "orderFail");
				break;
			}
		} else if (paramMessage.what == 1003) {
			buyControl.showProgress(false);
		}
		super.handleMessage(paramMessage);
	}
}
