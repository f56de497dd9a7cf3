/*
 * Shows one summary card: inflates the text_title layout and fills its title, expense, date and
 * duration views from string arguments stored under the four static keys, so the arguments must be
 * set before the view is created.
 */
package com.galvilix.carsharingcounter.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvilix.carsharingcounter.R;

public class SummaryFragment extends Fragment {

    /**
     * Whoever builds the argument Bundle must use these same key strings, or the lookups below
     * return null.
     */
    public static String titleKey = "TITOLO";
    public static String expenseKey = "ESPENE";
    public static String dateKey = "DATA";
    public static String durationKey = "DURATA";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);

        // False for attachToRoot because the fragment manager attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.text_title, viewGroup, false);

        TextView titolo = (TextView) view.findViewById(R.id.titolo);
        TextView expense = (TextView) view.findViewById(R.id.expense_fragment);
        TextView currency = (TextView) view.findViewById(R.id.currency_fragment);
        TextView data = (TextView) view.findViewById(R.id.riga2_colonna1);
        TextView duration = (TextView) view.findViewById(R.id.riga2_colonna2);


        String titleValue = getArguments().getString(titleKey);
        String expenseValue = getArguments().getString(expenseKey);
        String dataValue = getArguments().getString(dateKey);
        String durationValue = getArguments().getString(durationKey);

        // An empty expense also blanks the currency label; a missing expense argument would throw
        // here.
        if (expenseValue.equals(""))
            currency.setText("");

        titolo.setText(titleValue);

        data.setText(dataValue);

        duration.setText(durationValue);

        expense.setText(expenseValue);

        return view;

    }

}
