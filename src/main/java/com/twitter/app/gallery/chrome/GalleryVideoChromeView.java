/*
 * Chrome layout for gallery video that, once inflated, builds a composite of three binders
 * (controls, action text, overlay) all bound to this view. setMedia passes a non-null surface
 * controller to that composite's attach. Calls made before onFinishInflate has run, or with null,
 * do nothing.
 */
package com.twitter.app.gallery.chrome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ActionList;
import unnamed.ActionTextViewBinder;
import unnamed.AttachmentAware;
import unnamed.ChromeControlsBinder;
import unnamed.ChromeOverlayBinder;
import unnamed.CompositeAttachmentAware;
import unnamed.SurfaceController;

public class GalleryVideoChromeView extends ConstraintLayout {
    private AttachmentAware controller;

    public GalleryVideoChromeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public GalleryVideoChromeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ViewGroups skip their own drawing by default, and clearing the flag lets this layout's
        // draw pass run.
        setWillNotDraw(false);
    }

    public void setMedia(@Nullable SurfaceController media) {
        if(media!=null) {
            AttachmentAware controller=this.controller;
            if(controller!=null) {
                controller.attach(media);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ActionList list=ActionList.create();
        list.add(new ChromeControlsBinder(this));
        list.add(new ActionTextViewBinder(this));
        list.add(new ChromeOverlayBinder(this));
        // Assigned only here, so setMedia stays a no-op until inflation finishes.
        controller=new CompositeAttachmentAware(list.build());
    }

}
