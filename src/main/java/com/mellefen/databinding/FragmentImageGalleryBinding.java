/*
 * Holds the FrameLayout root of the fragment_image_gallery layout and its single required child,
 * imgDocument, so callers reach the image view without a lookup. inflate builds the tree and hands
 * the root to bind, which either finds imgDocument and constructs the binding or throws naming the
 * missing id.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;

/**
 * A view binding for the image gallery.
 */
public final class FragmentImageGalleryBinding implements ViewBinding {
    
   @NonNull
    private final FrameLayout rootView;
    
   @NonNull
    public final AppCompatImageView imgDocument;
    
    private FragmentImageGalleryBinding(@NonNull FrameLayout rootView,
                                        @NonNull AppCompatImageView imgDocument) {
        this.rootView = rootView;
        this.imgDocument = imgDocument;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageGalleryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes of the root produce no layout params until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageGalleryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done separately below, so the value passed to bind is always the layout's
        // own root and never the parent.
        View root = inflater.inflate(R.layout.fragment_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imgDocument;
            AppCompatImageView imgDocument = ViewBindings.findChildViewById(rootView, id);
            if (imgDocument == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException instead of
            // the missing-view exception.
            return new FragmentImageGalleryBinding((FrameLayout) rootView, imgDocument);
        }
        // Reached only through the break, with id still holding imgDocument's id; getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
