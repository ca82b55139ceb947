/*
 * Shows a list of strings in a RecyclerView, one card per entry. onCreateViewHolder inflates
 * item_row_cat and finds its cardView and cardTitle views, and onBindViewHolder writes the string
 * at that position into cardTitle. The list is held by reference, so the adapter shows edits to it
 * only after it is notified of them. getName lets a click handler read back the string shown at a
 * position.
 */
package com.calrera.kidung.offline.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrera.kidung.offline.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.PersonViewHolder> {

    List<String> persons;
    Context context;

    /**
     * The context is stored here but not read anywhere in this class.
     */
    public CategoryAdapter(List<String> persons, Context context) {
        this.persons = persons;
        this.context = context;
    }

    /**
     * Leaves context null; binding and inflation do not need it because they take the context from
     * the parent ViewGroup.
     */
    public CategoryAdapter(List<String> persons) {
        this.persons = persons;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_cat, viewGroup, false);
        return new PersonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder personViewHolder, int i) {
        personViewHolder.personName.setText(persons.get(i));
    }
    /**
     * Returns null only when the list itself is null; a position outside 0 to size minus 1 still
     * throws from List.get.
     */
    public String getName(int pos) {
        return persons !=null? persons.get(pos):null;
    }


    @Override
    public int getItemCount() {
        // Row count comes straight from the list, so a null list throws here.
        return persons.size();
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView personName;
        ImageView personPhoto;
        TextView personAge;

        PersonViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the inflated layout; a missing cardTitle leaves personName
            // null and binding throws.
            cv = itemView.findViewById(R.id.cardView);
            personName = itemView.findViewById(R.id.cardTitle);
        }
    }
}
