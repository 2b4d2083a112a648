/*
 * Describes one downloadable book for display and download handling. It holds names, identifiers,
 * ordered and downloaded flags, a cover image, the position within its series and an icon number.
 * Several accessor names differ from their field names, such as setOrdered, getSubContentID and
 * setChapterPositon, so code that looks properties up by name must use these exact spellings. It
 * declares no serialVersionUID, so the runtime derives one from the class structure, and any
 * member change makes earlier serialized copies unreadable.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

public class DownloadBookDescriptBean implements Serializable {

	private String bookName;
	private boolean isOrdered;
	private boolean isDownloaded;
	private String imageFile;
	private String bookID;
	private String sub_contentID;
	private String outpack_id;
	private String bookSetName;
	/**
	 * Defaults to 0 and can only be written through setChapterPositon.
	 */
	private int chapterPosition;
	private int iconId;	

	/**
	 * Static, so it is shared by all instances and is not written when an instance is serialized.
	 */
	public static final String TYPE = "book";

	public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public boolean getisOrdered() {
        return isOrdered;
    }

    public void setOrdered(boolean ordered) {
        this.isOrdered = ordered;
        
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public boolean getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public String getBookID() {
        return bookID;
    }
    
    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getSubContentID() {
        return sub_contentID;
    }

    public void setSubContentID(String sub_contentID) {
        this.sub_contentID = sub_contentID;
    }
    
    public String getOutpack_id() {
        return outpack_id;
    }

    public void setOutpack_id(String outpack_id) {
        this.outpack_id = outpack_id;
    }

    /**
     * 获取所属系列名称
     * @return
     */
    public String getBookSetName() {
		return bookSetName;
	}

    /**
     * 设置所属系列名称
     * @param bookSetName
     */
	public void setBookSetName(String bookSetName) {
		this.bookSetName = bookSetName;
	}
	
	/**
     * 获取所在系列位置
     * @return
     */
	public int getChapterPosition() {
		return chapterPosition;
	}

	/**
	 * 设置所在系列位置
	 * @param chapterPositon
	 */
	public void setChapterPositon(int chapterPositon) {
		this.chapterPosition = chapterPositon;
	}
	
	public int getIconId() {
		return iconId;
	}	
	
	public void setIconId(int iconId) {
		this.iconId = iconId;
	}
    
    /**
     * Labels chapterPosition as chapterNum in its output, so searches over logged text must use
     * that label.
     */
    @Override
	public String toString() {
		return "DownloadBookDescriptBean [bookName=" + bookName
				+ ", chapterNum=" + chapterPosition + ", iconId=" + iconId
				+ ", imageFile=" + imageFile + ", isDownloaded="
				+ isDownloaded + ", isOrdered=" + isOrdered + ", bookID="
				+ bookID + ", sub_contentID=" + sub_contentID
				+ ", outpack_id=" + outpack_id + ", bookSetName="
				+ bookSetName + "]";
	}
  
}
