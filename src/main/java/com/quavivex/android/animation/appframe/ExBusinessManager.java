/*
 * Builds the business object that serves each screen-level request type. ExType lists the request
 * kinds this app adds to the base framework. allocBusiness receives a BusinessType and a UI
 * callback and passes any type that is not an ExType on to the base manager. For an ExType it
 * builds the matching business around the dataManager field and the callback. Each new business
 * goes through recordBusiness, whose return value is what the caller gets, and a constant with no
 * case in the switch yields null.
 */
package com.quavivex.android.animation.appframe;

import com.quavivex.android.animation.ui.activity.ActivityBusiness;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness;
import com.quavivex.android.animation.ui.collection.CollectionBusiness;
import com.quavivex.android.animation.ui.comment.CommentBusiness;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness;
import com.quavivex.android.animation.ui.content.ContentFilterBusiness;
import com.quavivex.android.animation.ui.content.ContentPlayResourcesBusiness;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness;
import com.quavivex.android.animation.ui.findpsw.FindPswBusiness;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness;
import com.quavivex.android.animation.ui.login.LoginBusiness;
import com.quavivex.android.animation.ui.main.FenLeiBussiness;
import com.quavivex.android.animation.ui.main.PaiHangBussiness;
import com.quavivex.android.animation.ui.main.TuijianBussiness;
import com.quavivex.android.animation.ui.main.ZuiXinBussiness;
import com.quavivex.android.animation.ui.modifypsw.ModifyPswBusiness;
import com.quavivex.android.animation.ui.player.PluginInfoBusiness;
import com.quavivex.android.animation.ui.products.ProductsBusiness;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness;
import com.quavivex.android.animation.ui.set.VersionUpgradeBusiness;
import com.quavivex.android.animation.ui.sysmsg.SysMsgBusiness;
import com.quavivex.android.animation.ui.userinfo.UserInfoBusiness;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.android.basemodule.appframe.BusinessType;

/**
 *
 * <p>Title: ExBusinessManager.java<／p>
 * <p>Description: 业务实体管理器<／p>
 */
public class ExBusinessManager extends BaseBusinessManager
{
	/**
	 * Request kinds handled by this manager. It implements BusinessType so its constants can
	 * travel through the base manager's API, and getExType tells them apart from base types with
	 * an instanceof check.
	 */
	public static enum ExType implements BusinessType
	{
		/**书单详情*/
		BOOKBILLDETAIL,
		/***区域详情*/
		AREACONTENT,
		/***书详情*/
		BOOKINFO,
		/***书评*/
		BOOKMARK,
		/**登录*/
		LOGIN,
		/**书城*/
		BOOKCITY,
		/**注册*/
		REGIST,
		/**修改密码*/
		MODIFY_PSW,
		/**找回密码*/
		FIND_PSW,
		/**综合搜索*/
		SEARCH,
		/**评论*/
		COMMENT,
		/**用户信息*/
		USERINFO,
		/**内容过滤*/
		CONTENTFILTER,
		/**内容连续剧*/
		CONTENTSERIALS,
		/**播放/阅读源*/
		CONTENTPLAYRESOURCES,
		/**内容下载*/
		CONTENTDOWNLOAD,
		/**产品商品收索查询*/
		PRODUCTS,
		/**
		 * Mapped to BookInfoBusiness in allocBusiness; the similarly named BOOKINFO above has no
		 * case there and yields null.
		 */
		BOOK_INFO,
		/**收藏*/
		COLLECTION,
		/**最近阅读*/
		RECENTLY_READE,
		/**
		 * Mapped to LastReadBusiness, while RECENTLY_READE maps to the separate
		 * RecentlyReadBusiness.
		 */
		LASTREAD,
		/**检查更新*/
		VERSION_UPGRADE,
		/**免费包月*/
		BAOYUE_INFO,
		/**推荐*/
		TUIJIAN_INFO,
		/**排行*/
		PAIHANG_INFO,
		/**分类*/
		FENLEI_INFO,
		/**最新*/
		ZUIXIN_INFO,
		/**
		 * This and the next two constants map to SysMsgBusiness, PluginInfoBusiness and
		 * ActivityBusiness respectively.
		 */
		SYSMSG,
		PLUGIN,
		ACTIVITY;

		/**空的标记方法*/
		public final void nothing() {
		}
	}

	/**
	 * The data manager goes to the base manager, and allocBusiness later gives the dataManager
	 * field to every business it creates.
	 */
	public ExBusinessManager(AppDataManager dataManager)
	{
		super(dataManager);
	}

	/**
	 * Narrows a BusinessType to ExType. It returns null for base-framework types and for a null
	 * argument, since instanceof is false for null, and allocBusiness reads null as a type it does
	 * not build itself.
	 */
	private ExType getExType(BusinessType type)
	{
		ExType exType = null;
		if(type instanceof ExType)
		{
			exType = (ExType)type;
		}
		return exType;
	}

	/**
	 * Builds app types here while base types still reach the base manager; the uiCallBack is
	 * passed unchanged into each new business.
	 */
	@Override
	protected com.quavivex.clientframe.module.BaseBusiness allocBusiness(BusinessType type,com.quavivex.clientframe.callback.UiCallBack uiCallBack)
	{
		com.quavivex.clientframe.module.BaseBusiness business = null;
		ExType exType = getExType(type);
		if (exType == null)
		{
			// Non-ExType requests, including null, are handed to the base manager, so without this
			// branch base types would never be allocated.
			business = super.allocBusiness(type, uiCallBack);
		}
		else
		{
			// Each case creates a fresh business instance on this call; for example, LOGIN yields
			// whatever recordBusiness returns for a new LoginBusiness.
			switch (exType)
			{
				case LOGIN:
					business = recordBusiness(exType, new LoginBusiness(dataManager, uiCallBack));
					break;
				case MODIFY_PSW:
					business = recordBusiness(exType, new ModifyPswBusiness(dataManager, uiCallBack));
					break;
				case FIND_PSW:
					business = recordBusiness(exType, new FindPswBusiness(dataManager, uiCallBack));
					break;
				case COMMENT:
					business = recordBusiness(exType, new CommentBusiness(dataManager, uiCallBack));
					break;
				case USERINFO:
					business = recordBusiness(exType, new UserInfoBusiness(dataManager, uiCallBack));
					break;
				case CONTENTFILTER:
					business = recordBusiness(exType, new ContentFilterBusiness(dataManager, uiCallBack));
					break;
				case CONTENTSERIALS:
					business = recordBusiness(exType, new ContentSerialsBusiness(dataManager, uiCallBack));
					break;
				case CONTENTPLAYRESOURCES:
					business = recordBusiness(exType, new ContentPlayResourcesBusiness(dataManager, uiCallBack));
					break;
				case CONTENTDOWNLOAD:
					business = recordBusiness(exType, new ContentDownloadBusiness(dataManager, uiCallBack));
					break;
				case PRODUCTS:
					business = recordBusiness(exType, new ProductsBusiness(dataManager, uiCallBack));
					break;
				case BOOK_INFO:
					business = recordBusiness(exType, new BookInfoBusiness(dataManager, uiCallBack));
					break;
				case COLLECTION:
					business = recordBusiness(exType, new CollectionBusiness(dataManager, uiCallBack));
					break;
				case RECENTLY_READE:
					business = recordBusiness(exType,new RecentlyReadBusiness(dataManager, uiCallBack));
					break;
				case LASTREAD:
					business = recordBusiness(exType,new LastReadBusiness(dataManager, uiCallBack));
					break;
				case VERSION_UPGRADE:
					business = recordBusiness(exType, new VersionUpgradeBusiness(dataManager, uiCallBack));
					break;
				case BAOYUE_INFO:
					business = recordBusiness(exType, new BaoyueBusiness(dataManager, uiCallBack));
					break;
				case TUIJIAN_INFO:
					business = recordBusiness(exType, new TuijianBussiness(dataManager,uiCallBack));
					break;
				case PAIHANG_INFO:
					business = recordBusiness(exType, new PaiHangBussiness(dataManager,uiCallBack));
					break;
				case FENLEI_INFO:
					business = recordBusiness(exType, new FenLeiBussiness(dataManager, uiCallBack));
					break; 
				case ZUIXIN_INFO:
					business = recordBusiness(exType, new ZuiXinBussiness(dataManager,uiCallBack));
					break; 
				case SYSMSG:
					business = recordBusiness(exType, new SysMsgBusiness(dataManager, uiCallBack));
					break;	
				case PLUGIN:
					business = recordBusiness(exType, new PluginInfoBusiness(dataManager, uiCallBack));
					break;
				case ACTIVITY:
					business = recordBusiness(exType, new ActivityBusiness(dataManager, uiCallBack));
					break;
				// Reached by ExType constants with no case, such as SEARCH, REGIST or BOOKCITY; it
				// only logs, so business stays null and the caller receives null.
				default:
					GuoLog.e("ExBusinessManager-->allocBusiness error 申请错误， 没有注册的BUSINESS TYPE="+exType);
					break;
			}
		}
		return business;
	}

}
