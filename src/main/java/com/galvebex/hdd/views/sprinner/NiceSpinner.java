/*
 * init reads the styled attributes, sets padding, background, text colour, row alignment and the
 * optional arrow, and creates one modal ListPopupWindow anchored to this view. attachDataSource
 * wraps a list in a NiceSpinnerAdapter with the same text colour, background and row gravity, and
 * hands it to the popup. performClick opens or closes the popup, sizing it to the widest row.
 * selectedIndex is shared by the popup's click listener, attachDataSource and performClick, so the
 * list opens scrolled to the current choice.
 */
package com.galvebex.hdd.views.sprinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.daldetix.answer.R;

import java.util.Arrays;
import java.util.List;

/**
 * A TextView that shows the selected entry with a drop-down arrow. A click opens the entries in
 * a list below it; picking one shows it here and tells the OnSpinnerItemSelectedListener. Before
 * a data source is attached the click does nothing.
 */
public class NiceSpinner extends TextView {

    /** Told when the user picks an entry from the list, with the entry's position in the data source. */
    public interface OnSpinnerItemSelectedListener {
        /**
         * view is the clicked row.
         */
        void onItemSelected(NiceSpinner parent, View view, int position, long id);
    }

    /**
     * Values of the popupTextAlignment attribute; any other value falls back to start alignment.
     */
    private static final int ALIGN_START = 0;
    private static final int ALIGN_END = 1;
    private static final int ALIGN_CENTER = 2;

    private ListPopupWindow popupWindow;
    private NiceSpinnerAdapter<?> adapter;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    /**
     * Index of the shown entry, reset to 0 by attachDataSource; on opening, the list is scrolled
     * to it.
     */
    private int selectedIndex;
    /**
     * Used for this view's text and passed to the adapter for the rows.
     */
    private int textTint;
    private int backgroundSelector;
    /**
     * Gravity of the text inside each popup row.
     */
    private int popupGravity;
    private int dropDownListPaddingBottom;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceSpinner);
        int padding = getResources().getDimensionPixelSize(R.dimen.default_padding);
        // init runs after the TextView constructor applied any XML padding, so this replaces it
        // with the same padding on every side.
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        setClickable(true);

        // The same background is also passed to the adapter for the popup rows.
        backgroundSelector = a.getResourceId(R.styleable.NiceSpinner_backgroundSelector, R.drawable.spinner_drawable);
        setBackgroundResource(backgroundSelector);
        // Without textTint the rows take the spinner's own text colour.
        textTint = a.getColor(R.styleable.NiceSpinner_textTint, getCurrentTextColor());
        setTextColor(textTint);

        switch (a.getInt(R.styleable.NiceSpinner_popupTextAlignment, ALIGN_START)) {
            case ALIGN_END:
                popupGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            case ALIGN_CENTER:
                popupGravity = Gravity.CENTER;
                break;
            default:
                popupGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
        }
        dropDownListPaddingBottom = a.getDimensionPixelSize(R.styleable.NiceSpinner_dropDownListPaddingBottom, 0);

        // mutate() gives this view its own copy of the drawable's state, so tinting does not
        // change other users of the same resource.
        if (!a.getBoolean(R.styleable.NiceSpinner_hideArrow, false)) {
            int arrowRes = a.getResourceId(R.styleable.NiceSpinner_arrowDrawable, R.drawable.ic_arrow_drop_down_black_24dp);
            Drawable arrow = context.getDrawable(arrowRes).mutate();
            // Tinted only when the attribute is set, since the fallback colour 0 is fully
            // transparent.
            if (a.hasValue(R.styleable.NiceSpinner_arrowTint)) {
                arrow.setTint(a.getColor(R.styleable.NiceSpinner_arrowTint, 0));
            }
            setCompoundDrawablePadding(padding);
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null);
        }

        popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.drop_down_shadow));
        // Order is selectedIndex, text, dismiss, then the listener, so the listener already sees
        // the new text.
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            setText(String.valueOf(adapter.getItem(position)));
            popupWindow.dismiss();
            if (onSpinnerItemSelectedListener != null) {
                onSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, view, position, id);
            }
        });

        // Read before recycle(); XML entries go through the same attach path as code does.
        CharSequence[] entries = a.getTextArray(R.styleable.NiceSpinner_entries);
        a.recycle();
        if (entries != null) {
            attachDataSource(Arrays.asList(entries));
        }
    }

    /** The adapter of the attached data source, or null before one is attached. */
    public NiceSpinnerAdapter<?> getNiceSpinnerAdapter() {
        return adapter;
    }

    /** Shows the entries' toString() in the list and selects the first one. */
    public <T> void attachDataSource(List<T> list) {
        // A new adapter each call. For an empty list the text is cleared but selectedIndex is
        // still 0.
        adapter = new NiceSpinnerAdapter<>(getContext(), list, textTint, backgroundSelector, popupGravity);
        popupWindow.setAdapter(adapter);
        selectedIndex = 0;
        setText(list.isEmpty() ? "" : String.valueOf(list.get(0)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    @Override
    public boolean performClick() {
        // super.performClick still runs any plain click listener first; its result is returned
        // unchanged.
        boolean handled = super.performClick();
        if (isEnabled() && adapter != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // At least the spinner's own width, wider when a row needs it: a 300px spinner
                // with a 360px row gives a 360px popup.
                popupWindow.setContentWidth(Math.max(getWidth(), measureRowsWidth()));
                popupWindow.show();
                // ListPopupWindow creates its ListView only in show(), so the selection and list
                // padding must be set afterwards.
                popupWindow.setSelection(selectedIndex);
                popupWindow.getListView().setPadding(0, 0, 0, dropDownListPaddingBottom);
            }
        }
        return handled;
    }

    /** The width of the widest row, so that every entry shows whole. */
    private int measureRowsWidth() {
        int width = 0;
        View row = null;
        // A throwaway parent lets the adapter build rows with layout params; each row is measured
        // unconstrained to get its natural width.
        FrameLayout parent = new FrameLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // The previous row is passed back as convertView, so an adapter that reuses views
            // measures all rows with one.
            row = adapter.getView(i, row, parent);
            row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            width = Math.max(width, row.getMeasuredWidth());
        }
        return width;
    }
}
