package com.quavivex.android.animation.ui.bookinfo;

import android.view.View;

/**
 * Receives clicks from the order dialog. Each method gets the clicked view.
 */
public interface BookInfoOrderDialog$BookInfoOrderDialogListener {

    void autoOrder(View view);
    
    void singleOrder(View view);
    
    void baoyueOrder(View view);
    
    void confirm(View view);
    
    void cancel(View view);
}
