/*
 * Feeds a spinner with ActorNoJugador items and shows each one by its scoreboard name.
 * ArrayAdapter inflates each row from the resource given to the constructor. getView and
 * getDropDownView then restyle that row from optional settings held in fields and replace its
 * text. The settings are read each time a row is built, so a setter affects only rows drawn after
 * it. getPositionById turns a stored id back into a spinner position.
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

import com.bravoria.actadigital.models.ActorNoJugador;

import java.util.ArrayList;

public class SpinnerActorNoJugadorAdapter extends ArrayAdapter<ActorNoJugador> {

	/**
	 * The list passed to the constructor; the count, the items and the row text are all read from
	 * it directly.
	 */
	ArrayList<ActorNoJugador> values;
	private Typeface tipusLletra = null;
	/**
	 * -99 marks a style setting as unset, so the view keeps the layout's own value. Because of
	 * this sentinel, the literal value -99 can never be applied.
	 */
	private int colorTexte = -99;
	private float sizeTextSpinner = -99;
	private float sizeTextDropDown = -99;
	private int backgroundColor = -99;

	public SpinnerActorNoJugadorAdapter(Context context, int textViewResourceId,
			ArrayList<ActorNoJugador> list) {

		super(context,textViewResourceId, list);
		this.values=list;
	}
	public int getCount(){
		return values.size();
	}
	public ActorNoJugador getItem(int position){
		return values.get(position);
	}
	/**
	 * Returns the index of the first item whose id equals the given one after trimming both sides
	 * and ignoring case, so " x1 " finds "X1". Returns -1 when nothing matches. Neither id may be
	 * null.
	 */
	public int getPositionById(String id){
		int position = -1;
		for (int i = 0; i < values.size(); i++) {
			if(values.get(i).getId().trim().equalsIgnoreCase(id.trim())){
				return i;
			}
		}
		return position;
	}
	/**
	 * The id is just the position, so it changes whenever the list is reordered.
	 */
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = super.getDropDownView(position, convertView, parent);
		// Styling and text are applied only when the inflated row is itself a TextView.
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

	private String makeText(int position){
		String valueTemp;
		ActorNoJugador actor = values.get(position);
		// A null scoreboard name is shown as an empty string.
		valueTemp = actor.getScoreboardName()!=null? actor.getScoreboardName():"";
		return valueTemp;
	}

	private String makeTextDropDown(int position){
		return makeText(position);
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
