/*
 * Lists the song categories read through XlsxCon in a RecyclerView and, on a tap, swaps in a new
 * fragment that carries one string argument. onCreateView inflates the list, sends clicks to
 * onItemClick by adapter position and installs whatever createAdapter returns; Menu2 overrides
 * only those two methods and inherits the rest. createAdapter must run before any click, because
 * it sets categoryAdapter, which onItemClick reads by position. show puts the argument into the
 * new fragment's Bundle and replaces content_frame, so the next screen gets its data from its
 * arguments.
 */
package com.calrera.kidung.offline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrera.kidung.offline.Adapter.CategoryAdapter;
import com.calrera.kidung.offline.Excel.XlsxCon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

// The song categories; a tap opens Menu2 for that category
public class Menu1 extends Fragment {

    CategoryAdapter categoryAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragmentlist, container, false);

        final RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // RecyclerView has no item click callback, so each row gets its listener when it is
        // attached. The position is looked up at tap time, so a reused row still reports the item
        // it shows now.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View item) {
                        onItemClick(recyclerView.getChildAdapterPosition(item));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        recyclerView.setAdapter(createAdapter());
        return v;
    }

    RecyclerView.Adapter createAdapter() {
        // Each category once, in the order of the songs
        LinkedHashSet<String> categories = new LinkedHashSet<>();
        for (HashMap<String, String> song : new XlsxCon(getActivity()).getallPlay()) {
            categories.add(song.get(XlsxCon.Product));
        }
        categoryAdapter = new CategoryAdapter(new ArrayList<>(categories), getContext());
        return categoryAdapter;
    }

    void onItemClick(int position) {
        show(new Menu2(), "CatName", categoryAdapter.getName(position), null);
    }

    void show(Fragment frag, String key, String value, String tag) {
        Bundle args = new Bundle();
        args.putString(key, value);
        frag.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.content_frame, frag, tag).commit();
    }
}
