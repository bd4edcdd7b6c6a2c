/*
 * Shows one image in a pager page and reports taps back to its host. newInstance stores the image
 * string and the page position in the fragment arguments. onCreateView reads them back, and
 * onResume loads the image with Glide into the view created there. This relies on the usual
 * lifecycle order: onAttach sets context before the view is built, and onCreateView sets image
 * before onResume uses it. The host must implement ImagePagerAdapter.OnImageClick.
 */
package com.lormetec.group.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.lormetec.group.R;
import com.lormetec.group.adapter.ImagePagerAdapter;
import com.lormetec.group.core.Utility;

public class ImageFragment extends Fragment {

    public String image;
    public Context context;
    public ImageView imageView;
    public int position;


    public ImageFragment() {
        // Required empty public constructor
    }

    public static ImageFragment newInstance(String image, int position) {
        Bundle args = new Bundle();
        ImageFragment fragment = new ImageFragment();
        // Both values are stored as Serializable objects, a String and an autoboxed Integer. They
        // are read back in onCreateView with getString and getInt under the same keys.
        args.putSerializable("general_key", image);
        args.putSerializable("general_key2", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_image, container, false);

        if (getArguments() == null) {
            throw new AssertionError();
        }

        image = getArguments().getString("general_key");
        // If the position key is absent, the page reports position 0 when clicked.
        position = getArguments().getInt("general_key2", 0);

        imageView = view.findViewById(R.id.imageView);
        imageView.setOnClickListener(v -> {
            // The host activity is the listener.
            ImagePagerAdapter.OnImageClick onImageClick = (ImagePagerAdapter.OnImageClick) context;
            onImageClick.onClickImage(position);
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (image == null) {
            throw new AssertionError();
        }

        // This runs on every resume, so the image is requested again each time the fragment
        // returns to the foreground. The logo is shown while the image loads and again if the load
        // fails.
        Glide.with(context)
                .load(Utility.getGlideURL(image, context))
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .into(imageView);
    }
}
