/*
 * Builds the purchase dialog's views in code when it is first shown. setBean supplies the products
 * and setOnPayConfimListener the receiver. The dialog shows one radio button per product that is
 * present, plus two pay buttons. Each button reports the checked product with pay type 0 or 1 and
 * then closes the dialog. setBean has to be called before the first show, because onCreate reads
 * the two product fields only then.
 */
package com.quavivex.android.animation.ui.download;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavivex.android.animation.bean.ProductsAuthItemsProductBean;

/**
 * The purchase choice: the monthly and the yearly product (either may be absent) and the way to
 * pay, 0 through the billing platform, 1 by SMS code.
 */
public class BuyControlDialog extends Dialog {

	/** The product chosen and the way to pay it. */
	public interface OnPayConfimListener {
		/**
		 * bean is the checked product's bean; payType is 0 or 1, fixed by the button that was
		 * pressed.
		 */
		void payProducts(ProductsAuthItemsProductBean bean, int payType);
	}

	private ProductsAuthItemsProductBean mMonthBean;
	private ProductsAuthItemsProductBean mYearBean;
	private OnPayConfimListener mListener;

	public BuyControlDialog(Context context) {
		super(context);
	}

	public void setBean(ProductsAuthItemsProductBean monthBean, ProductsAuthItemsProductBean yearBean) {
		mMonthBean = monthBean;
		mYearBean = yearBean;
	}

	public void setOnPayConfimListener(OnPayConfimListener listener) {
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		final RadioGroup products = new RadioGroup(context);
		addProduct(products, mMonthBean);
		addProduct(products, mYearBean);
		// The month product is added first, so it is preselected when present; with only a year
		// product, that one is. With neither, the group stays empty and a pay button only closes
		// the dialog.
		if (products.getChildCount() > 0) {
			products.check(products.getChildAt(0).getId());
		}
		root.addView(products);
		root.addView(payButton(context, products, "话费支付", 0));
		root.addView(payButton(context, products, "短信验证码支付", 1));
		setContentView(root);
	}

	private void addProduct(RadioGroup group, ProductsAuthItemsProductBean bean) {
		if (bean == null) {
			return;
		}
		RadioButton button = new RadioButton(getContext());
		// A generated id lets the RadioGroup check this button and report it through
		// getCheckedRadioButtonId.
		button.setId(View.generateViewId());
		button.setText(bean.getProduct_name() + "  " + bean.getProduct_price());
		// The tag carries the bean back to the pay button's click handler.
		button.setTag(bean);
		group.addView(button);
	}

	private Button payButton(Context context, final RadioGroup products, String label, final int payType) {
		Button button = new Button(context);
		button.setText(label);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing checked the id is -1, no view is found, and the listener is
				// skipped.
				View checked = products.findViewById(products.getCheckedRadioButtonId());
				if (checked != null && mListener != null) {
					mListener.payProducts((ProductsAuthItemsProductBean) checked.getTag(), payType);
				}
				// The dialog closes whether or not the listener was called.
				dismiss();
			}
		});
		return button;
	}
}
