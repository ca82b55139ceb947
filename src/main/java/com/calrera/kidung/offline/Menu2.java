/*
 * Reuses Menu1's list, click wiring and show, but fills the list with the titles (PriceA) of the
 * songs in the category passed as CatName. A tap opens Menu3 with that title as playName, tagged
 * Menu3 so findFragmentByTag can reach it.
 */
package com.calrera.kidung.offline;

import android.support.v7.widget.RecyclerView;

import com.calrera.kidung.offline.Adapter.PlaylistAdapter;
import com.calrera.kidung.offline.Excel.XlsxCon;

import java.util.ArrayList;
import java.util.HashMap;

// The songs of the category CatName; a tap opens the song in Menu3
public class Menu2 extends Menu1 {

    PlaylistAdapter playlistAdapter;

    @Override
    RecyclerView.Adapter createAdapter() {
        ArrayList<String> titles = new ArrayList<>();
        for (HashMap<String, String> song : new XlsxCon(getActivity()).getProducts(getArguments().getString("CatName"))) {
            titles.add(song.get(XlsxCon.PriceA));
        }
        playlistAdapter = new PlaylistAdapter(titles, getContext());
        return playlistAdapter;
    }

    @Override
    void onItemClick(int position) {
        show(new Menu3(), "playName", playlistAdapter.getName(position), "Menu3");
    }
}
