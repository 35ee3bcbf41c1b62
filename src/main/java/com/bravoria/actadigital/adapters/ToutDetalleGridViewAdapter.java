/*
 * Fills a grid from rows of String[]: the first three entries go into the period, local and
 * visitor text views of grid_tout_layout. Each cell view is inflated once and its text views are
 * cached in a ViewHolder stored as the view's tag, then reused when the grid recycles the view.
 * Every item reports itself disabled, so the grid is display-only.
 */
package com.bravoria.actadigital.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravoria.actadigital.R;

import java.util.ArrayList;

public class ToutDetalleGridViewAdapter extends ArrayAdapter<String[]> {
	private Context context;
	private int layoutResourceId;
	private ArrayList<String[]> data = new ArrayList<String[]>();

	public ToutDetalleGridViewAdapter(Context context, ArrayList<String[]> data) {
		super(context, R.layout.grid_tout_layout, data);
		this.layoutResourceId = R.layout.grid_tout_layout;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder;
		if (row == null) {
			// The context must be an Activity, because its layout inflater is used.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.touts_periodo = row.findViewById(R.id.touts_periodo);
			holder.touts_local = row.findViewById(R.id.touts_local);
			holder.touts_visit = row.findViewById(R.id.touts_visit);
			// Storing the holder as the tag lets recycled views skip the findViewById lookups.
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		// Each array needs at least three entries.
		String[] collection = data.get(position);
		// Null or empty entries are set to "" explicitly so that a recycled view does not keep the
		// previous row's text.
		if (collection[0] != null && !collection[0].isEmpty())
			holder.touts_periodo.setText(collection[0]);
		else
			holder.touts_periodo.setText("");
		if (collection[1] != null && !collection[1].isEmpty())
			holder.touts_local.setText(collection[1]);
		else
			holder.touts_local.setText("");
		if (collection[2] != null && !collection[2].isEmpty())
			holder.touts_visit.setText(collection[2]);
		else
			holder.touts_visit.setText("");
		return row;
	}

	/**
	 * With every item disabled, the grid does not treat any cell as clickable or selectable.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	static class ViewHolder {
		TextView touts_periodo;
		TextView touts_local;
		TextView touts_visit;
	}
}
