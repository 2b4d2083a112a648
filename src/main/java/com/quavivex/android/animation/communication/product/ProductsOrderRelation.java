/*
 * Fetches a page of order relations with a signed GET request and parses the JSON reply into a
 * ProductsOrderRelationBean. When the packet's bShowBaoyue flag is set, the parsed order list is
 * filtered in place before the bean reaches onSuccess. The flag is copied into a field in the
 * constructor because response no longer has the packet. Parameters whose values are empty are
 * left out of the query.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.ProductsOrderRelationBean;
import com.quavivex.android.animation.bean.ProductsOrderRelationSubBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductsOrderRelation extends ExBaseGetHttp{

	/** 如果是true，只显示包月 */
	private boolean mOnlyBaoyue=false;
	
	public ProductsOrderRelation(ProductsOrderRelationPacket packet, HttpListener listener) {
		super(listener);
		
		mOnlyBaoyue=packet.bShowBaoyue;
		
		addNoNullParam("product_id", "" + packet.product_id);
		addNoNullParam("page_index", "" + packet.page_index);
		addNoNullParam("resource_type", "" + packet.resource_type);
		addNoNullParam("begin_time", "" + packet.begin_time);
		addNoNullParam("end_time", "" + packet.end_time);
		addNoNullParam("product_type", ""+ packet.product_type);
		addNoNullParam("pagesize", ""+ packet.pagesize);
		
		addParam("sig", getSig());
	}
	
	/**
	 * Skips a null or empty key or value. Every value here is built with "" +, so a value is never
	 * null by the time it arrives.
	 */
	private void addNoNullParam(String key, String value){
		if(key!=null&&value!=null&&!"".equals(key)&&!"".equals(value)){
			addParam(key, value);
		}
	}
	
	@Override
	public String getUrl() 
	{
		return "http://api.animation.example/v1/products/order_relation.json?" + getParamsString();
	}

	@Override
	public void response(byte[] buff) 
	{
		String st = new String(buff);
		ProductsOrderRelationBean ProductsOrderRelationBean = new ProductsOrderRelationBean();
		try {
			ProductsOrderRelationBean = (ProductsOrderRelationBean) BeanJsonConverter.fromJson(st, ProductsOrderRelationBean.class);
			
			
			//只显示包月
			if(mOnlyBaoyue){
				// Filtering writes back into the bean's own list, so the listener sees only the
				// entries that were kept.
				List<ProductsOrderRelationSubBean> orListList = ProductsOrderRelationBean.getOrderdata();
				List<ProductsOrderRelationSubBean> tempList=new ArrayList<ProductsOrderRelationSubBean>();
				for (ProductsOrderRelationSubBean productsOrderRelationSubBean : orListList) {
					// Keeps entries whose billtype is "1" and whose isorder is "0" or "2". For
					// pairs (1,0), (1,1) and (2,2), only the first is kept.
					if(productsOrderRelationSubBean.getBilltype().equals("1")&&(productsOrderRelationSubBean.getIsorder().equals("0")||productsOrderRelationSubBean.getIsorder().equals("2"))){//isorder:订购状态
						tempList.add(productsOrderRelationSubBean);
					}
				}
				// The list is cleared and refilled after the loop because removing from orListList
				// while iterating over it would throw ConcurrentModificationException.
				orListList.clear();
				orListList.addAll(tempList);
			}
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		// Reached even when parsing or filtering throws, so the listener may get a default bean or
		// one whose list is unfiltered.
		mListener.onSuccess(ProductsOrderRelationBean);
	}}
