/*
 * A custom view that draws one book: its cover scaled to the column width, with the name and star
 * rating on a 40-pixel strip below. computeHeight must follow setCover before the cell has a size,
 * because onMeasure and onDraw both use the height and rectangle it derives. WaterFall may free
 * the cover on a background thread and fetch it again as the cell leaves and re-enters range. A
 * click opens the detail screen chosen from the book's outer id.
 */
package com.quavivex.android.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.view.View;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.log.GuoLog;

/**
 * 瀑布流风格单元
 */
public final class WaterFallCell extends View
	implements View.OnClickListener, View.OnLongClickListener {
    
    /**
     * Package-visible so RecycleCellTask can recycle and clear it from another thread; while it is
     * null, only the white background is drawn.
     */
    Bitmap cover; //书籍封面

    /**
     * The cell's bottom edge within its column, set to the column's running height after
     * placement; WaterFall compares it with the scroll position.
     */
    private int offsetY;

    private Paint paint;

    private int width; //单元宽度

    private Rect drawRect;

    private BookInfoBean bookInfo; //书籍信息

    private int cellHeight; //单元高度

    private String imageUri;

    public WaterFallCell(Context context, int width) {
	super(context);
	this.width = width;
	setOnClickListener(this);
	setOnLongClickListener(this);
	paint = new Paint();
	paint.setAntiAlias(true);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
	canvas.drawColor(Color.WHITE);
	// Text is drawn only together with a cover, so a cell without a cover stays blank.
	if (cover != null && drawRect != null) {
	    canvas.save();
	    canvas.drawBitmap(cover, null, drawRect, paint);
	    canvas.restore();
	    canvas.save();
	    paint.setColor(Color.BLACK);
	    paint.setTextSize(20);
	    FontMetrics metrics = paint.getFontMetrics();

	    String bookName;
	    String ratingStr;
	    if (bookInfo != null) {
		bookName = bookInfo.getBookName();
		// The rating is the star level followed by a suffix; 4.5 becomes "4.5分  ".
		ratingStr = (new StringBuilder(
			String.valueOf(Float.toString(bookInfo.getStarLevel()))))
			.append("分  ").toString();
		// Names longer than 9 characters show their first 8 plus "...", while a 9-character name
		// is drawn whole. Subtracting the negative metrics.top puts the text's top at the cover's
		// bottom.
		canvas.drawText(
			bookName.length() > 9 ? (new StringBuilder(
				String.valueOf(bookName.substring(0, 8))))
				.append("...").toString() : bookName, 0.0F,
			cellHeight - metrics.top, paint);
		paint.setColor(Color.GRAY);
		// The rating is right-aligned by starting at the width minus its measured width.
		canvas.drawText(ratingStr,
			width - paint.measureText(ratingStr), cellHeight
				- metrics.top, paint);
	    } 
	    canvas.restore();
	}
	super.onDraw(canvas);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	// Ignores the measure specs and adds 40 pixels below the cover for the text.
	setMeasuredDimension(width, cellHeight + 40);
    }
    
    /**
     * 计算单元格高度
     */
    public final void computeHeight() {
	// Keeps the aspect ratio: a 300x450 cover in a 540-pixel column gives 450 * 540 / 300 = 810.
	// Without a cover, the previous height stays, which is 0 for a new cell.
	if (cover != null) {
	    int oldWidth = cover.getWidth();
	    int oldHeight = cover.getHeight();
	    int newWidth = width;
	    cellHeight = oldHeight * newWidth / oldWidth;
	    drawRect = new Rect(0, 0, width, cellHeight);
	}
    }

    public final void setOffsetY(int offsetY) {
	this.offsetY = offsetY;
    }

    public final void setCover(Bitmap cover) {
	this.cover = cover;
    }

    public final void setBookInfo(BookInfoBean bookInfo) {
	this.bookInfo = bookInfo;
    }

    public final void setImageUri(String imageUri) {
	this.imageUri = imageUri;
    }
    
    /**
     * 回收封面
     */
    public final void recycleCover() {
	// Skips a null or already recycled cover; otherwise the bitmap is freed on a fresh thread.
	if (cover != null && !cover.isRecycled()) {
	    (new Thread(new RecycleCellTask(this))).start();
	}
    }

    public final BookInfoBean getBookInfo() {
	return bookInfo;
    }

    public final int getCellHeight() {
	return cellHeight;
    }

    public final Bitmap getCover() {
	return cover;
    }

    public final int getOffsetY() {
	return offsetY;
    }

    @Override
    public final void onClick(View view) {
	// Reads both ids from the cell's own book, and does nothing when no book is set.
	if (bookInfo != null) {
	    String outBookId = bookInfo.getOutBookId();
	    String bookId = bookInfo.getBookId();
	    if (DmfxConst.isFufuAnimation(outBookId)
		    || DmfxConst.isQuavivexAnimation(outBookId)) {
		Intent intent = new Intent(this.getContext(),
			BookInfoAnimationActivity.class);
		intent.putExtra(
			BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID,
			bookId);
		this.getContext().startActivity(intent);
	    } else if (DmfxConst.isFufuCartoon(outBookId)
		    || DmfxConst.isQuavivexCartoon(outBookId)) {
		Intent intent = new Intent(this.getContext(),
			BookInfoCartoonActivity.class);
		intent.putExtra("bookinfo_cartton_get_book_id", bookId);
		this.getContext().startActivity(intent);
	    } else {
		GuoLog.e("BaseWebview--->clickEvent 书籍详情类型错误  outBookId="
			+ outBookId + ";bookId=" + bookId);
	    }
	}
    }

    @Override
    public final boolean onLongClick(View v) {
	// Returning true consumes the long press, so no click follows it.
	return true;
    }

}
