/*
 * Shows the user's photos in a grid whose AdapterMyPhoto is built from the hosting MyPhoto
 * activity when the view is created.
 */
package com.melvozo.collage.frames;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melvozo.collage.frames.adapter.AdapterMyPhoto;

public class FragmentMyPhoto extends Fragment implements View.OnClickListener {
	GridView gridView;
	AdapterMyPhoto mAdapterMyPhoto;
	MyPhoto mMyPhoto;

	public FragmentMyPhoto() {
	}

	/**
	 * Whatever is passed here is replaced in onCreateView, so the host activity decides the value
	 * actually used.
	 */
	public FragmentMyPhoto(MyPhoto myPhoto) {
		mMyPhoto = myPhoto;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, null);
		// The fragment must be attached to a MyPhoto activity; any other host makes this cast
		// throw ClassCastException.
		mMyPhoto = (MyPhoto) getActivity();

		gridView = (GridView) v.findViewById(R.id.gridView);
		mAdapterMyPhoto = new AdapterMyPhoto(mMyPhoto);
		gridView.setAdapter(mAdapterMyPhoto);
		return v;
	}

	@Override
	public void onClick(View v) {
	
	}

	/**
	 * Returns null until onCreateView has run.
	 */
	public AdapterMyPhoto getmAdapterMyPhoto() {
		return mAdapterMyPhoto;
	}

	public void setmAdapterMyPhoto(AdapterMyPhoto adapterMyPhoto) {
		this.mAdapterMyPhoto = adapterMyPhoto;
	}
}
