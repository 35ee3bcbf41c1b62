/*
 * Feeds a spinner of Partido matches, with a short label in the closed view and a longer one in
 * the drop-down list. ArrayAdapter inflates each row from the constructor's resource, and both
 * view methods then apply the optional style settings and overwrite the text. makeText and
 * makeTextDropDown build their labels piece by piece, skipping any null or empty part. A match
 * whose id is NEW_GAME_ID is listed under the config_nuevo_partido string resource instead of its
 * own data, which is why the Context is kept.
 */
package com.bravoria.actadigital.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravoria.actadigital.R;
import com.bravoria.actadigital.models.Partido;
import com.bravoria.actadigital.utils.DateUtils;

import java.util.ArrayList;

public class SpinnerPartidosAdapter extends ArrayAdapter<Partido> {

	/**
	 * Used only to load the string resource for the NEW_GAME_ID entry.
	 */
	private Context _context;
	private ArrayList<Partido> values;
	private Typeface tipusLletra = null;
	/**
	 * -99 means the setting is unset, so the layout's value stays; the value -99 itself cannot be
	 * applied.
	 */
	private int colorTexte = -99;
	private float sizeTextSpinner = -99;
	private float sizeTextDropDown = -99;
	private int backgroundColor = -99;

	public SpinnerPartidosAdapter(Context context, int textViewResourceId,
			ArrayList<Partido> values) {

		super(context,textViewResourceId, values);
		this.values=values;
		this._context = context;
	}
	public int getCount(){
		return values.size();
	}
	public Partido getItem(int position){
		return values.get(position);
	}
	/**
	 * Compares the trimmed idPartido of each match with the trimmed argument, ignoring case, and
	 * returns the first match's index or -1. Neither id may be null.
	 */
	public int getPositionById(String id){
		int position = -1;
		for (int i = 0; i < values.size(); i++) {
			if(values.get(i).getIdPartido().trim().equalsIgnoreCase(id.trim())){
				return i;
			}
		}
		return position;
	}
	/**
	 * The id is the position, so it shifts when the list is reordered.
	 */
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = super.getDropDownView(position, convertView, parent);
		if(view instanceof TextView){
			if(sizeTextDropDown != -99){
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeTextDropDown);
			}
			if(tipusLletra != null){
				((TextView) view).setTypeface(tipusLletra);
			}
			if(colorTexte != -99){
				((TextView) view).setTextColor(colorTexte);
			}
			if(backgroundColor != -99){
				view.setBackgroundColor(backgroundColor);
			}
			String txt = makeTextDropDown(position);
			((TextView) view).setText(txt);
		}
		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = super.getView(position, convertView, parent);
		if(view instanceof TextView){
			if(sizeTextSpinner != -99){
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeTextSpinner);
			}
			if(tipusLletra != null){
				((TextView) view).setTypeface(tipusLletra);
			}
			((TextView) view).setBackgroundColor(Color.TRANSPARENT);
			if(colorTexte != -99){
				((TextView) view).setTextColor(colorTexte);
			}
			String txt = makeText(position);
			((TextView) view).setText(txt);
		}
		return view;
	}

	/**
	 * Builds the number, then the local short name after a space, then the visitor short name
	 * after " - ". For example, "12", "ABC" and "XYZ" give "12 ABC - XYZ". With no number the
	 * result starts with a space, as in " ABC - XYZ". A null or empty list yields "".
	 */
	private String makeText(int position){
		String valueTemp = "";
		if (this.values != null && !this.values.isEmpty()) {
			Partido match = values.get(position);
			if (match.getGameNumber() != null && !"".equals(match.getGameNumber())) {
				valueTemp = valueTemp + match.getGameNumber();
			}
			if (match.getEquipoLocal() != null && match.getEquipoLocal().getShortName() != null && !"".equals(match.getEquipoLocal().getShortName()) ) {
				valueTemp = valueTemp + " " + match.getEquipoLocal().getShortName();
			}
			if (match.getEquipoVisitante() != null && match.getEquipoVisitante().getShortName() != null && !"".equals(match.getEquipoVisitante().getShortName()) ) {
				valueTemp = valueTemp + " - " + match.getEquipoVisitante().getShortName();
			}
		}
		return valueTemp;
	}

	/**
	 * Builds the number followed by " -", then the date and the hour, each reformatted by
	 * DateUtils and preceded by a space. The full team names follow, each after " - ". For
	 * example, number "12" with no date or hour and teams "Home" and "Away" gives "12 -", then "12
	 * - - Home", then "12 - - Home - Away".
	 */
	private String makeTextDropDown(int position){
		String valueTemp = "";
		if (this.values != null && !this.values.isEmpty()) {
			Partido match = values.get(position);
			// The comparison ignores case; the sentinel entry shows only the resource text, with
			// no number, date or teams.
			if ("NEW_GAME_ID".equalsIgnoreCase(match.getIdPartido())) {
				valueTemp = _context.getString(R.string.config_nuevo_partido);
			} else {
				if (match.getGameNumber() != null && !"".equals(match.getGameNumber())) {
					valueTemp = valueTemp + match.getGameNumber() + " -";
				}
				if (match.getFecha() != null && !"".equals(match.getFecha())) {
					valueTemp = valueTemp + " " + DateUtils.formatAAAAMMDDtoDDMMAAAA(match.getFecha());
				}

				if (match.getHora()!= null && !"".equals(match.getHora())) {
					valueTemp = valueTemp + " " + DateUtils.formatHourHHMM(match.getHora());
				}

				if (match.getEquipoLocal() != null && match.getEquipoLocal().getNombre() != null && !"".equals(match.getEquipoLocal().getNombre()) ) {
					valueTemp = valueTemp + " - " + match.getEquipoLocal().getNombre();
				}
				if (match.getEquipoVisitante() != null && match.getEquipoVisitante().getNombre() != null && !"".equals(match.getEquipoVisitante().getNombre()) ) {
					valueTemp = valueTemp + " - " + match.getEquipoVisitante().getNombre();
				}
			}
		}
		return valueTemp;
	}

	public void setTextColor(int colorTexte){
		this.colorTexte = colorTexte;
	}

	public void setTipusLletra(Typeface tipusLletra){
		this.tipusLletra = tipusLletra;
	}

	public Typeface getTipusLletra(){
		return this.tipusLletra;
	}

	/**
	 * The first size is for the closed view and the second for drop-down rows, both in sp.
	 */
	public void setTextSize(float sizeTextSpinner, float sizeTextDropDown){
		this.sizeTextSpinner = sizeTextSpinner;
		this.sizeTextDropDown = sizeTextDropDown;
	}
	public void setBackgroundColor(int backgroundColor){
		this.backgroundColor = backgroundColor;
	}
}
