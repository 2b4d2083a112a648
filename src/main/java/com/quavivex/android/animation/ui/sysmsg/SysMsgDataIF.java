package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.android.animation.bean.SysMsg;

import java.util.List;

public interface SysMsgDataIF {
	
	/**
	 * 添加系统消息。
	 * @param msg 系统消息Json
	 */
	public boolean add(String id,String msg,Integer isRead,Integer unReadNum);
	/**
	 * 删除一条系统消息。
	 */
	public boolean delete(String id);
	/**
	 * Removes every stored message. Returns true on success.
	 */
	public boolean deleteAll();
	/**
	 * 获取所有的系统消息。
	 * @return 系统消息列表。
	 */
	public List<SysMsg> getList();
	/**
	 * 根据系统消息ID更新系统消息是否已读。
	 * @param id 系统消息id。
	 * @return 成功标志。
	 */
	public boolean update(String id,Integer isRead);
	
    /**
     * Returns how many stored messages have unread_num equal to unReadNum.
     */
    public int getUnReadNum(String id,Integer unReadNum);
	/**
	 * 根据系统消息Id更新未读标记。
	 * @param id 系统消息id。
	 */
    boolean updateUnread(String id, Integer unRead);
    
}
